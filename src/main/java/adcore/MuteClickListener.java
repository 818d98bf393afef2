/*
 * Each click flips the activity's shared isMuted flag, then sets the player's volume and the
 * button's icon from that new value, so the sound and the icon stay in step; two clicks bring the
 * volume back to 1, as the video-ad test checks.
 */
package adcore;

import android.view.View;
import android.widget.ImageView;

import com.meldador.ads.AdActivity;

/**
 * Mutes and unmutes the video ad, and shows the state on its button.
 */
public class MuteClickListener implements View.OnClickListener {
    public final AdActivity activity;
    public final ImageView button;
    public final int kind;

    public MuteClickListener(AdActivity activity, ImageView button, int kind) {
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.isMuted = !activity.isMuted;
        activity.player.setVolume(activity.isMuted ? 0f : 1f);
        button.setImageResource(activity.isMuted ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }
}
