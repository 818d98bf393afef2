/*
 * Builds an ExoPlayer on the activity, gives it the activity's adUrl as its only media item, and
 * wraps it in PlayerImpl; nothing here prepares or starts the player.
 */
package adcore;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.meldador.ads.AdActivity;

import playback.PlayerImpl;

/**
 * Builds the video ad's player for its reklam_url.
 */
public class PlayerFactory {
    public final AdActivity activity;

    public PlayerFactory(AdActivity activity) {
        this.activity = activity;
    }

    public PlayerImpl get_simpleExoPlayer() {
        ExoPlayer core = new ExoPlayer.Builder(activity).build();
        core.setMediaItem(MediaItem.fromUri(activity.adUrl));
        return new PlayerImpl(core);
    }
}
