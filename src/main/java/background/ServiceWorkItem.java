/*
 * Pairs an intent with the JobIntentService and start id that delivered it, so stopping the item
 * calls stopSelf for that one start id.
 */
package background;

import android.content.Intent;

public final class ServiceWorkItem implements WorkItem {
    public final Intent intent;
    public final JobIntentService service;
    public final int startId;

    public ServiceWorkItem(JobIntentService jobIntentService, Intent intent, int id) {
        this.service = jobIntentService;
        this.intent = intent;
        this.startId = id;
    }

    @Override
    public final void stop() {
        service.stopSelf(startId);
    }

    @Override
    public final Intent getIntent() {
        return intent;
    }
}
