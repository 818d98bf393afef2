package shared;

import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;

/**
 * The player as the ad's player view sees it; kind is the SDK's number for that view.
 */
public class SharedWrapper extends ForwardingPlayer {
    public final int kind;

    public SharedWrapper(int kind, Player player) {
        super(player);
        // Every player call passes through unchanged to the wrapped player.
        this.kind = kind;
    }
}
