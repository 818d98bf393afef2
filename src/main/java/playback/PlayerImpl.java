package playback;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

/**
 * The video ad's player: forwards to the ExoPlayer it wraps (core), which is used from its
 * application thread only.
 */
public class PlayerImpl extends ForwardingPlayer {
    public final ExoPlayer core;

    public PlayerImpl(ExoPlayer core) {
        super(core);
        this.core = core;
    }

    public void verifyApplicationThread() {
        // Loopers are compared by identity; any thread but the player's application thread throws.
        if (Looper.myLooper() != core.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    // Keeps the device awake while the ad plays, and lets it sleep once the ad is paused.
    public void refreshState() {
        verifyApplicationThread();
        // Follows the play-when-ready flag, not actual playback, so buffering keeps the wake lock.
        core.setWakeMode(getPlayWhenReady() ? C.WAKE_MODE_LOCAL : C.WAKE_MODE_NONE);
    }
}
