package uyg.yasiniseriffree.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import uyg.yasiniseriffree.com.activty.AnaMenu;

/**
 * The start (not a test): Robolectric, the app's host here, launches Acilis as a launcher does; once
 * the first-run install has moved the app into AnaMenu, the texts that the screen shows are printed.
 * Run: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        int failures = 0;
        // Runs only the start method through JUnit, so the Robolectric runner supplies the Android
        // environment that a plain call from main would lack.
        for (Failure failure : new JUnitCore().run(Request.method(Start.class, "start")).getFailures()) {
            System.err.println(failure.getTrace());
            failures++;
        }
        // The exit code is 1 when any failure trace was printed, so a calling script can tell a
        // failed run.
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void start() {
        AnaMenu menu = launch();
        System.out.println(ShadowToast.getTextOfLatestToast());
        print(menu.getWindow().getDecorView());
    }

    // Launches Acilis, lets its tasks run, and opens the screen that it starts: AnaMenu.
    public static AnaMenu launch() {
        // The app's AsyncTasks run on the calling thread; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Acilis acilis = Robolectric.buildActivity(Acilis.class).setup().get();
        // Idling the main looper delivers the AsyncTask results that Acilis posted before its next
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(acilis).getNextStartedActivity();
        // Robolectric only records the started intent, so AnaMenu is built here from it.
        return Robolectric.buildActivity(AnaMenu.class, next).setup().get();
    }

    /**
     * Depth first: TextViews, buttons included, print their text, and any other non-group view
     * prints nothing.
     */
    public static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
