package adcore;

import android.content.Context;
import android.webkit.WebView;

/**
 * The ad SDK's hub: the web view an HTML ad plays in, the host's callback and the ad session.
 */
public class AdController {
    // Set by a host that listens to the ads; nothing in this app does.
    public static Object callback;
    public static long sessionId;
    public final Context context;

    public AdController(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new web view on the held context, so callers must keep the one they add.
     */
    public WebView getWebView() {
        return new WebView(context);
    }
}
