/*
 * Robolectric tests of three parts: the JobIntentService queue, BuilderCompat's setters on
 * notification, audio and window-inset builders, and BundleCompat's binder round trip. The service
 * test makes the AsyncTask executor run each task at once on the calling thread. Idling the main
 * looper then delivers whatever the tasks post back before the assertions run.
 */
package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.ui.compat.BuilderCompat;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    public static class RecordingService extends JobIntentService {
        public final List<String> handled = new ArrayList<>();

        // Each entry: the intent's action and the start id stopped before it was handled.
        @Override
        public void onHandleWork(Intent intent) {
            // Records an entry such as job2@1: the start id that stopSelf had last received when
            // job2 was handled.
            handled.add(intent.getAction() + "@" + shadowOf(this).getStopSelfId());
        }
    }

    @Test
    public void serviceHandlesEachQueuedStartOnceAndStopsItInOrder() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        for (int id = 1; id <= 3; id++) {
            // All three starts are made before the main looper idles.
            service.onStartCommand(new Intent("job" + id), 0, id);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Each job is handled once, in start order, after the start before it was stopped: job1
        // sees 0 because nothing was stopped yet, job2 sees 1 and job3 sees 2.
        assertEquals(List.of("job1@0", "job2@1", "job3@2"), service.handled);
        // The last stop is for start id 3, and the queue ends empty.
        assertEquals(3, shadowOf(service).getStopSelfId());
        assertEquals(0, service.pendingWork.size());
    }

    @Test
    public void builderCompatSetsEachValueOnTheBuilder() {
        Notification.Builder notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "kanal");
        BuilderCompat.applyAllowSystemGeneratedActions(notification, false);
        BuilderCompat.clearBubbleMetadata(notification);
        Notification built = notification.build();
        assertFalse(built.getAllowSystemGeneratedContextualActions());
        assertEquals(null, built.getBubbleMetadata());

        // The action starts out contextual, so disableContextualAction has something to turn off.
        Notification.Action.Builder action = new Notification.Action.Builder(null, "Aç", null).setContextual(true);
        BuilderCompat.disableContextualAction(action);
        assertFalse(action.build().isContextual());

        AudioAttributes.Builder audio = new AudioAttributes.Builder();
        BuilderCompat.applyAllowedCapturePolicy(audio, AudioAttributes.ALLOW_CAPTURE_BY_NONE);
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, audio.build().getAllowedCapturePolicy());

        // Each inset value differs from the others, so a setter that wrote to the wrong inset type
        // would fail its matching assertion.
        Insets[] insets = {Insets.of(1, 0, 0, 0), Insets.of(0, 2, 0, 0), Insets.of(0, 0, 3, 0), Insets.of(0, 0, 0, 4),
                Insets.of(5, 5, 0, 0)};
        WindowInsets.Builder window = new WindowInsets.Builder();
        BuilderCompat.applySystemWindowInsets(window, insets[0]);
        BuilderCompat.applyStableInsets(window, insets[1]);
        BuilderCompat.applySystemGestureInsets(window, insets[2]);
        BuilderCompat.applyMandatorySystemGestureInsets(window, insets[3]);
        BuilderCompat.applyTappableElementInsets(window, insets[4]);
        WindowInsets windowInsets = window.build();
        assertEquals(insets[0], windowInsets.getSystemWindowInsets());
        assertEquals(insets[1], windowInsets.getStableInsets());
        assertEquals(insets[2], windowInsets.getSystemGestureInsets());
        assertEquals(insets[3], windowInsets.getMandatorySystemGestureInsets());
        assertEquals(insets[4], windowInsets.getTappableElementInsets());
    }

    @Test
    public void bundleCompatRoundTripsABinder() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        // assertSame requires the very same Binder instance to come back, not just an equal one.
        BundleCompat.putBinder(bundle, "binder", binder);
        assertSame(binder, BundleCompat.getBinder(bundle, "binder"));
    }
}
