package background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Queue;

/**
 * A service that handles each intent it is started with in onHandleWork(), one at a time off the main
 * thread (WorkerTask mode 0), and stops each start once it is handled.
 */
public abstract class JobIntentService extends Service {
    // Filled by a job-scheduler start; nothing here does, so pendingWork holds the work.
    public Queue<WorkItem> jobQueue;
    public final ArrayList<WorkItem> pendingWork = new ArrayList<>();
    public WorkerTask processor;

    public abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (pendingWork) {
            pendingWork.add(new ServiceWorkItem(this, intent, startId));
        }
        // A running pass is left alone; the new item waits in pendingWork for it or for the next
        // pass.
        if (processor == null) {
            processorFinished();
        }
        // If the system kills the service before that start is stopped, it restarts it with the
        // same intent.
        return START_REDELIVER_INTENT;
    }

    // The end of one pass of WorkerTask mode 0, and the start of the first: a pass runs while items are left.
    public void processorFinished() {
        // Cleared before the check, so an empty queue leaves no pass marked as running.
        processor = null;
        synchronized (pendingWork) {
            if (pendingWork.size() > 0) {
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
