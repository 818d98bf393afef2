package adcore;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.meldador.ads.AdActivity;

/**
 * When the video ad ends, the "more" panel takes the place of the small "more" texts, and a turn of
 * the screen no longer brings them back.
 */
public class PlayerEventListener implements Player.Listener {
    public final AdActivity activity;

    public PlayerEventListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only the end of playback acts; buffering, ready and idle changes are ignored.
        if (playbackState == Player.STATE_ENDED) {
            // Set at the end, so a later screen turn does not bring back the small texts.
            activity.seekPosition = true;
            activity.portraitMoreContainer.setVisibility(View.GONE);
            activity.landscapeMoreContainer.setVisibility(View.GONE);
            activity.moreLayout.setVisibility(View.VISIBLE);
        }
    }
}
