package adcore;

import android.webkit.JavascriptInterface;

import com.meldador.ads.AdActivity;

/**
 * The HTML ad page's "ok" object: the page closes the ad or clicks through it.
 */
public class JavascriptBridge {
    public final AdActivity activity;

    public JavascriptBridge(AdActivity activity) {
        this.activity = activity;
    }

    /**
     * The page calls these on a web view background thread, so both hop to the UI thread before
     * touching views.
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::closeAd);
    }

    @JavascriptInterface
    public void click() {
        activity.runOnUiThread(() -> AdActivity.openClickUrl(activity));
    }
}
