package adcore;

import android.os.AsyncTask;

import com.meldador.ads.AdActivity;

/**
 * Sends the ad's click event (kind 0) to the ad server off the main thread.
 */
public class AdActionTask extends AsyncTask<Void, Void, Void> {
    public final AdActivity activity;
    public final int kind;

    public AdActionTask(AdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Void doInBackground(Void... params) {
        // The network post stays off the main thread, where Android refuses network access.
        AdActivity.sendAdEvent(activity, "click");
        return null;
    }
}
