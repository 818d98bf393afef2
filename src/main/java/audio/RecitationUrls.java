package com.google.android.exoplayer2.ui;

/**
 * Address prefixes of the recitation files, one per reciter. The real addresses are not known, so all
 * stand under one base address.
 */
public final class m_2 {
    public static final String base = "https://example.com/yasin/";
    public static final String f = base + "abdussamed/";
    public static final String g = base + "davutkaya/";
    public static final String h = base + "ishakdanis/";
    public static final String i = base + "kabe/";
    public static final String j = base + "medine/";
    public static final String k = base + "siddikminsevi/";
    public static final String l = base + "video/";
}
