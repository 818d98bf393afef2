/*
 * Robolectric tests of the launch screen Acilis. A first launch copies the bundled database,
 * records version 300 under versionKey and reaches the menu. A later launch goes straight to
 * AnaMenu without copying again. Turning the screen during the install starts only one copy.
 */
package uyg.yasiniseriffree.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import data.DatabaseHelper;
import database.QuranDatabase;
import uyg.yasiniseriffree.com.activty.AnaMenu;

@RunWith(RobolectricTestRunner.class)
public class AcilisTest {

    @Test
    public void firstLaunchInstallsTheDatabaseThenOpensTheMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // The test needs a fresh sandbox with no database file yet.
        assertFalse(context.getDatabasePath(DatabaseHelper.DB_NAME).exists());

        AnaMenu menu = Start.launch();

        assertEquals("Bilgilerin Hazırlanma İşlemi Sona Erdi...", ShadowToast.getTextOfLatestToast());
        String versionKey = new Acilis().versionKey;
        // versionKey serves as both the preferences-file name and the key, with "0" read when
        // nothing is stored.
        assertEquals("300", context.getSharedPreferences(versionKey, Context.MODE_PRIVATE).getString(versionKey, "0"));
        QuranDatabase database = new QuranDatabase(menu);
        database.open();
        // Reads sura 36 of the meal_diyanet table in verse order, which shows the copied file
        // holds data and not just an empty schema.
        Cursor cursor = database.db.rawQuery("SELECT text FROM meal_diyanet WHERE sura = ? ORDER BY ayah", new String[] {"36"});
        assertTrue(cursor.moveToFirst());
        assertEquals("Yâ Sîn.", cursor.getString(0));
        cursor.close();
        database.close();
    }

    @Test
    public void laterLaunchGoesStraightToTheMenu() {
        Start.launch();
        Context context = RuntimeEnvironment.getApplication();
        // The file is deleted after the first launch, which shows the later launch goes by the
        // stored version and not by the file: the file is not copied back.
        assertTrue(context.getDatabasePath(DatabaseHelper.DB_NAME).delete());

        Acilis acilis = Robolectric.buildActivity(Acilis.class).setup().get();

        Intent next = shadowOf(acilis).getNextStartedActivity();
        assertEquals(AnaMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(acilis.isFinishing());
        assertFalse(context.getDatabasePath(DatabaseHelper.DB_NAME).exists());
    }

    @Test
    public void turningTheScreenDuringTheInstallKeepsOneCopy() {
        List<Runnable> copies = new ArrayList<>();
        // Task runnables are only collected here, so the copy waits while the screen turns.
        ShadowPausedAsyncTask.overrideExecutor(copies::add);
        ActivityController<Acilis> controller = Robolectric.buildActivity(Acilis.class).setup();
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;

        controller.configurationChange(turned);
        // A single collected runnable means the recreated activity did not start a second copy.
        assertEquals(1, copies.size());
        // Running the copy and then idling lets its result reach the current activity, which then
        // opens the menu.
        copies.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AnaMenu.class.getName(), next.getComponent().getClassName());
    }
}
