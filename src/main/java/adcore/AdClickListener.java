package adcore;

import android.view.View;

import com.meldador.ads.AdActivity;

/**
 * Kinds 0 to 5 are the close buttons and their backgrounds, which close the ad; 6 to 8 are the "more"
 * texts, which open the ad's click address.
 */
public class AdClickListener implements View.OnClickListener {
    public final AdActivity activity;
    public final int kind;

    public AdClickListener(AdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind up to 5, negative ones included, closes the ad; every kind from 6 up opens
        // the click address.
        if (kind <= 5) {
            activity.closeAd();
        } else {
            AdActivity.openClickUrl(activity);
        }
    }
}
