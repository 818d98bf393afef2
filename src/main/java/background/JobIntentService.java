package background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Queue;

/**
 * A service that handles each intent it is started with in b(), one at a time off the main thread
 * (WorkerTask mode 0), and stops each start once it is handled.
 */
public abstract class JobIntentService extends Service {
    // Filled by a job-scheduler start; nothing here does, so h holds the work.
    public Queue<WorkItem> d;
    public final ArrayList<WorkItem> h = new ArrayList<>();
    public WorkerTask processor;

    public abstract void b(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (h) {
            h.add(new ServiceWorkItem(this, intent, startId));
        }
        if (processor == null) {
            c();
        }
        return START_REDELIVER_INTENT;
    }

    // The end of one pass of WorkerTask mode 0, and the start of the first: a pass runs while items are left.
    public void c() {
        processor = null;
        synchronized (h) {
            if (h.size() > 0) {
                processor = new WorkerTask(this, 0);
                processor.execute();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
