/*
 * Tests the main menu under Robolectric. Each menu test gets AnaMenu from Start.launch, clicks an
 * entry, and idles the main looper so posted work finishes before any view is read. open turns the
 * verse list into plain strings, and page fetches the fragment held in the sayfa container. Tests
 * that change the static fields TextSizeFragment.suraNumber or AnaMenu.backgroundStyle put them
 * back in finally, because statics outlive a single test and would leak into later ones. The last
 * two tests cover the recitation list screen: once opened from the intent the menu starts, and
 * once on its error path.
 */
package uyg.yasiniseriffree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.tafsir.ui.TextSizeFragment;
import audio.AudioTrack;
import audio.RecitationUrls;
import background.WorkerTask;
import uyg.yasiniseriffree.com.R;
import uyg.yasiniseriffree.com.Start;

@RunWith(RobolectricTestRunner.class)
public class AnaMenuTest {

    // Opens a reading screen from the menu and gives its rows as "number text".
    static String[] open(AnaMenu menu, int entry) {
        // The click alone does not finish the screen; the idle that follows runs the work it
        // posted to the main looper, and only then are the list and its adapter filled.
        menu.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = menu.findViewById(R.id.verseList);
        // These three checks confirm that loading is over before rows are read: the list is shown
        // and both the progress and loading views are gone.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.progressView).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.loadingView).getVisibility());
        ListAdapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // Passing null as the recycled view makes the adapter build a fresh row for each
            // index. text1 holds the row number and text2 the text, so row 1 of the Latin screen
            // reads "1 Yâ-Sîn.".
            View row = adapter.getView(i, null, list);
            rows[i] = ((TextView) row.findViewById(android.R.id.text1)).getText() + " "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText();
        }
        return rows;
    }

    static TextSizeFragment page(AnaMenu menu) {
        return (TextSizeFragment) menu.getSupportFragmentManager().findFragmentById(R.id.sayfa);
    }

    @Test
    public void readingScreensShowTheHeaderThenTheVersesInAyahOrder() {
        AnaMenu menu = Start.launch();
        String[] arabic = open(menu, R.id.arapca);
        assertEquals(4, arabic.length);
        assertEquals("0 \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0656\u064a\u0645\u0650", arabic[0]);
        assertEquals("1 \u064a\u0633", arabic[1]);
        // Compares only the first two characters of the third and fourth rows, which are the row
        // number and the following space.
        assertEquals("2 3 ", arabic[2].substring(0, 2) + arabic[3].substring(0, 2));
        assertEquals(new String[] {"0 Bismillâhir rahmânir rahîm.", "1 Yâ-Sîn.", "2 Vel-kur'ânil-hakîm.",
                "3 İnneke leminel-murselîn."}, open(menu, R.id.latince));
        assertEquals(new String[] {"0 Bismillâhir rahmânir rahîm.", "1 Yâ Sîn.", "2 Hikmetli Kur'an'a andolsun ki,",
                "3 Sen elbette peygamberlerdensin."}, open(menu, R.id.meal));
    }

    @Test
    public void suraWithNoRowsGivesAnEmptyList() {
        AnaMenu menu = Start.launch();
        // Sura 1 is expected to give zero rows. The finally block puts back 36, the value the
        // other tests rely on.
        TextSizeFragment.suraNumber = 1;
        try {
            assertEquals(0, open(menu, R.id.arapca).length);
        } finally {
            TextSizeFragment.suraNumber = 36;
        }
    }

    @Test
    public void readingScreenTakesTheStoredSizeAndTheSchemeOfBackgroundStyle() {
        AnaMenu menu = Start.launch();
        // commit writes the size synchronously, so the screen opened next reads 28.
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putInt("textSize", 28).commit();
        // Each pair is {background, text colour}, and style n uses schemes[n - 1]. For example,
        // style 3 expects page_background3 behind the text and page_background1 for the text
        // itself.
        int[][] schemes = {
                {R.color.page_background1, R.color.page_background3}, {R.color.page_background2a, R.color.page_background3},
                {R.color.page_background3, R.color.page_background1}, {R.color.acikmavi, R.color.page_background3},
                {R.color.turuncu, R.color.page_background1}, {R.color.bordo, R.color.sari}};
        try {
            for (int style = 1; style <= 6; style++) {
                AnaMenu.backgroundStyle = style;
                open(menu, R.id.meal);
                int background = menu.getColor(schemes[style - 1][0]);
                assertEquals(background, ((ColorDrawable) page(menu).layout.getBackground()).getColor());
                assertEquals(background, ((ColorDrawable) TextSizeFragment.duaText.getBackground()).getColor());
                assertEquals(menu.getColor(schemes[style - 1][1]), TextSizeFragment.duaText.getCurrentTextColor());
                // The size is stored in sp, so the expected pixel size comes from the display
                // metrics, compared within 0.01.
                assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, menu.getResources().getDisplayMetrics()),
                        TextSizeFragment.duaText.getTextSize(), 0.01);
            }
            // Style 7 has no scheme in the table, so the page and the text are expected to have no
            // background at all.
            AnaMenu.backgroundStyle = 7;
            open(menu, R.id.arapca);
            assertNull(page(menu).layout.getBackground());
            assertNull(TextSizeFragment.duaText.getBackground());
        } finally {
            AnaMenu.backgroundStyle = 1;
        }
    }

    @Test
    public void recitationListShowsTheSevenTracks() {
        AnaMenu menu = Start.launch();
        menu.findViewById(R.id.dinle).performClick();
        // Robolectric records the started intent but does not open the activity, so the test
        // builds the screen from that intent.
        TranslationManagerActivity screen = Robolectric.buildActivity(TranslationManagerActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.statusText.getVisibility());
        assertEquals(View.VISIBLE, screen.translationList.getVisibility());
        String[] titles = {"Kabe İmamları", "Abdussamed", "Davut Kaya", "Medine İmamları", "İshak Danış",
                "Sıddık Minşevi", "Video"};
        String[] prefixes = {RecitationUrls.KABE, RecitationUrls.ABDUSSAMED, RecitationUrls.DAVUT_KAYA,
                RecitationUrls.MEDINE, RecitationUrls.ISHAK_DANIS, RecitationUrls.SIDDIK_MINSEVI};
        List<AudioTrack> tracks = screen.translations;
        assertEquals(7, screen.translationList.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], screen.translationList.getAdapter().getItem(i).toString());
            // The six audio tracks take their prefix plus "36.mp3". The seventh, the video, has a
            // URL ending in ".mov" while its fileType is "36.mp4".
            assertEquals(i < 6 ? prefixes[i] + "36.mp3" : RecitationUrls.VIDEO + "36.mov", tracks.get(i).url);
            assertEquals(i < 6 ? "36.mp3" : "36.mp4", tracks.get(i).fileType);
        }
    }

    @Test
    public void missingRecitationListShowsTheError() {
        TranslationManagerActivity screen = Robolectric.buildActivity(TranslationManagerActivity.class).setup().get();
        // Calling onPostExecute with null directly stands for a fetch that returned nothing.
        new WorkerTask(screen, 2).onPostExecute(null);
        assertEquals(screen.getString(R.string.error_getting_translation_list), screen.statusText.getText().toString());
    }
}
