package background;

import android.content.Intent;

/**
 * One queued start of a JobIntentService: its intent, and stop() once it is handled.
 */
public interface WorkItem {
    Intent getIntent();

    /**
     * Called once the intent is handled; it stops that one service start.
     */
    void stop();
}
