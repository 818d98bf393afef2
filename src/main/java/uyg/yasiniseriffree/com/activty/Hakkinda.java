package uyg.yasiniseriffree.com.activty;

import android.content.Context;
import android.preference.PreferenceManager;

public class Hakkinda {

    public static final FontSettings fontSettings = new FontSettings();

    public static class FontSettings {
        public static final String KEY = "textSize";
        public static final int DEFAULT_SIZE = 20;

        // The text size stored in the app's preferences, or the default when none is stored.
        public int getTextSize(Context context) {
            // A value of another type stored under this key makes getInt throw ClassCastException.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, DEFAULT_SIZE);
        }
    }
}
