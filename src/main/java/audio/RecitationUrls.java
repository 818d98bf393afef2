package audio;

/**
 * Address prefixes of the recitation files, one per reciter. The real addresses are not known, so all
 * stand under one base address.
 */
public final class RecitationUrls {
    public static final String BASE = "https://example.com/yasin/";
    /**
     * Each prefix ends in a slash, so a file name appended to it lands under that reciter's
     * folder.
     */
    public static final String ABDUSSAMED = BASE + "abdussamed/";
    public static final String DAVUT_KAYA = BASE + "davutkaya/";
    public static final String ISHAK_DANIS = BASE + "ishakdanis/";
    public static final String KABE = BASE + "kabe/";
    public static final String MEDINE = BASE + "medine/";
    public static final String SIDDIK_MINSEVI = BASE + "siddikminsevi/";
    public static final String VIDEO = BASE + "video/";
}
