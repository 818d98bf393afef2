package contextwrap;

import android.content.Context;

/**
 * Stand-in for the split-install hook that the ad screen calls from attachBaseContext: this app ships
 * whole, in one package, so there is nothing to add to the context.
 */
public class ContextInstaller {

    /**
     * Does nothing, so callers may call it any number of times.
     */
    public static void install(Context context) {
    }
}
