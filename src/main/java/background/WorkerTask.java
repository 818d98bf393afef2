/*
 * Runs one of several background jobs on an AsyncTask, chosen by mode, and hands the outcome to
 * the target that created it. Mode 0 drains a JobIntentService's queued work and tells the service
 * when the drain ends; mode 2 builds a fixed list of recitation tracks for
 * TranslationManagerActivity; mode 1 queries a table for AnaMenu. Modes 3, 4 and any other value
 * load one sura's verses for the Arabic, Latin or Diyanet fragment. In those, doInBackground
 * writes the list into the fragment class's static field and onPostExecute, on the main thread,
 * reads that same field to build the adapter, so the two steps depend on running in that order.
 */
package background;

import android.content.ComponentCallbacks;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.tafsir.ui.ArabicFragment;
import app.tafsir.ui.DiyanetFragment;
import app.tafsir.ui.LatinFragment;
import app.tafsir.ui.VerseAdapter;

import audio.AudioTrack;
import audio.RecitationUrls;

import database.ArabicVerse;
import database.DiyanetVerse;
import database.LatinVerse;
import database.QuranDatabase;

import util.ListItem;

import uyg.yasiniseriffree.com.R;
import uyg.yasiniseriffree.com.activty.AnaMenu;
import uyg.yasiniseriffree.com.activty.TranslationManagerActivity;

/**
 * Raw AsyncTask, so params, progress and result are all Object and each branch casts them itself.
 */
public final class WorkerTask extends AsyncTask {
    /**
     * Picks the branch in every callback; it must match the type of target, because each branch
     * casts target without checking.
     */
    public final int mode;
    /**
     * Cast by mode: 0 JobIntentService, 1 AnaMenu, 2 TranslationManagerActivity, 3 ArabicFragment,
     * 4 LatinFragment, anything else DiyanetFragment; a mismatch throws ClassCastException.
     */
    public final ComponentCallbacks target;

    public WorkerTask(ComponentCallbacks target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCancelled(Object obj) {
        // Only mode 0 reacts to cancellation, calling processorFinished() on the service just as a
        // normal finish does.
        switch (mode) {
            case 0:
                ((JobIntentService)target).processorFinished();
                return;
            default:
                super.onCancelled(obj);
                return;
        }
    }

    /**
     * Runs on the main thread after doInBackground, so views are only touched here; obj is what
     * doInBackground returned, which is the track list for mode 2 and null for every other mode.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0: {
                ((JobIntentService)target).processorFinished();
                return;
            }
            case 1 :
                return;
            case 2: {
                TranslationManagerActivity translationManagerActivity = (TranslationManagerActivity)target;
                // The list is stored on the activity before showTranslations() is called; a null
                // list instead shows the error text and leaves the list view as it was.
                translationManagerActivity.translations = ((List) obj);
                if (translationManagerActivity.translations == null) {
                    translationManagerActivity.statusText.setText(R.string.error_getting_translation_list);
                } else {
                    // On success the status text is removed from the layout and the list is shown.
                    translationManagerActivity.statusText.setVisibility(View.GONE);
                    translationManagerActivity.translationList.setVisibility(View.VISIBLE);
                    translationManagerActivity.showTranslations();
                }
                return;
            }
            case 3 :
            {
                ArabicFragment arabicFragment = (ArabicFragment) target;
                arabicFragment.progressView.setVisibility(View.GONE);
                // Built from the static arabicVerses that mode 3's doInBackground assigned; the
                // third adapter argument differs per fragment (0 here, 1 and 2 below).
                arabicFragment.verseList.setAdapter(new VerseAdapter(arabicFragment.requireContext(), ArabicFragment.arabicVerses, 0));
                arabicFragment.verseList.setVisibility(View.VISIBLE);
                // Loading and progress views are hidden once the list is in place.
                arabicFragment.loadingView.setVisibility(View.GONE);
                return;
            }
            case 4: {
                LatinFragment latinFragment = (LatinFragment) target;
                latinFragment.progressView.setVisibility(View.GONE);
                latinFragment.verseList.setAdapter(new VerseAdapter(latinFragment.requireContext(), LatinFragment.latinVerses, 1));
                latinFragment.verseList.setVisibility(View.VISIBLE);
                latinFragment.loadingView.setVisibility(View.GONE);
                return;
            }
            // Any mode other than 0 to 4 lands here and is treated as the Diyanet fragment.
            default: {
                DiyanetFragment diyanetFragment = (DiyanetFragment) target;
                diyanetFragment.progressView.setVisibility(View.GONE);
                diyanetFragment.verseList.setAdapter(new VerseAdapter(diyanetFragment.requireContext(), DiyanetFragment.diyanetVerses, 2));
                diyanetFragment.verseList.setVisibility(View.VISIBLE);
                diyanetFragment.loadingView.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Modes 1, 3, 4 and 5 skip the superclass call; every other mode, including 0 and 2, makes
        // it.
        switch (mode) {
                case 1:
                case 3:
                case 4:
                case 5:
                break;
                default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Runs on a worker thread and must not touch views; returns the track list for mode 2, and
     * null in every other mode.
     */
    @Override
    public Object doInBackground(Object[] voidArray) {
        // Set once the leading basmala row has been added.
        int headerCount = 0;

        // default is written before case 2, but Java still matches 2 by value, so default covers
        // only modes outside 0 to 4.
        switch(this.mode){

            case(0): {
                // Work items are drained until none remain; jobQueue is polled when set, otherwise
                // the list pendingWork is used, guarded by its own monitor so other threads adding to
                // it do not race the size check and removal.
                while (true) {
                    WorkItem workItem = null;
                    if (((JobIntentService)target).jobQueue != null) {
                        workItem = ((JobIntentService)target).jobQueue.poll();
                    } else {
                        synchronized (((JobIntentService)target).pendingWork) {
                            if (((JobIntentService)target).pendingWork.size() > 0) {
                                workItem = ((JobIntentService)target).pendingWork.remove(0);
                            }
                        }
                    }
                    if (workItem == null) {
                        // An empty queue ends the task; the null result goes to onPostExecute,
                        // which calls processorFinished().
                        return null;
                    }
                    ((JobIntentService)target).onHandleWork(workItem.getIntent());
                    // Each item is stopped only after onHandleWork() returns, so stopSelf with that
                    // start id follows the processing of that item.
                    workItem.stop();
                }
            }
            case(1): {
                QuranDatabase quranDatabase = new QuranDatabase((AnaMenu)target);
                // The database is opened before the query and closed after the try/catch, so it is
                // released whether or not the query threw.
                quranDatabase.open();
                ArrayList arrayList = new ArrayList();
                Cursor cursor = null;
                try {
                    // Reads every row of sureler in ascending sura order.
                    cursor = quranDatabase.db.rawQuery("SELECT * FROM sureler ORDER BY sura asc", null);
                    if (cursor.moveToFirst()) {
                        do {
                            ListItem listItem = new ListItem(25);
                            cursor.getInt(cursor.getColumnIndex(quranDatabase.idColumn));
                            cursor.getString(cursor.getColumnIndex(quranDatabase.ayahColumn));
                            cursor.getString(cursor.getColumnIndex(quranDatabase.textColumn));
                            arrayList.add(listItem);
                        } while (cursor.moveToNext());
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception exception) {
                    // cursor is still null if rawQuery itself threw, hence the null check before
                    // closing.
                    if (!(cursor == null) && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                quranDatabase.close();
                return null;
            }
            case (3) :{
                ArabicFragment arabicFragment = ((ArabicFragment) target);
                QuranDatabase quranDatabase = new QuranDatabase(arabicFragment.requireContext());
                quranDatabase.open();
                // The sura is read from a static field at this moment and concatenated as a number
                // into the SQL text.
                long suraNumber = ArabicFragment.suraNumber;
                ArrayList arrayList = new ArrayList();
                String rawQuery = "SELECT * FROM arapca  WHERE   sura=" + suraNumber + " ORDER BY ayah asc";
                Cursor cursor = null;

                try {
                    cursor = quranDatabase.db.rawQuery(rawQuery, null);
                    if (cursor.moveToFirst()) {
                        do {
                            // Runs only before the first row: a header with number 0 is added
                            // once, so rows with ayah 1, 2, 3 give entries numbered 0, 1, 2, 3; an
                            // empty result adds no header and the list stays empty.
                            if (headerCount == 0) {
                                ArabicVerse headerVerse = new ArabicVerse();
                                headerVerse.number = 0L;
                                headerVerse.text = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0656\u064a\u0645\u0650";
                                arrayList.add(headerVerse);
                                headerCount = 1;
                            }
                            ArabicVerse arabicVerse = new ArabicVerse();
                            // Column indexes are looked up by the database's column-name fields on
                            // each row.
                            arabicVerse.number = cursor.getLong(cursor.getColumnIndex(quranDatabase.ayahColumn));
                            arabicVerse.text = cursor.getString(cursor.getColumnIndex(quranDatabase.textColumn));
                            arrayList.add(arabicVerse);
                        }
                        while (cursor.moveToNext());
                    }

                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                catch (Exception exception) {
                    // cursor is null when rawQuery threw; rows added before a failure stay in the
                    // list, which is still published below.
                    if (cursor != null) {
                        if (!cursor.isClosed()){
                            cursor.close();
                        }
                    }
                }
                // Assigned on both the success and failure paths; onPostExecute reads this field
                // on the main thread.
                ArabicFragment.arabicVerses = arrayList;
                quranDatabase.close();
                return null;
            }
            case(4):{
                LatinFragment latinFragment = ((LatinFragment) target);
                QuranDatabase quranDatabase = new QuranDatabase(latinFragment.requireContext());
                quranDatabase.open();
                long suraNumber = LatinFragment.suraNumber;
                ArrayList arrayList = new ArrayList();
                // Same steps as mode 3, on the latince table.
                String rawQuery = "SELECT * FROM latince  WHERE   sura=" + suraNumber + " ORDER BY ayah asc";
                Cursor cursor = null;

                try {
                    cursor = quranDatabase.db.rawQuery(rawQuery, null);

                    if (cursor.moveToFirst()) {
                        do {
                                // Same one-time header rule as mode 3, with a Latin-script header
                                // line.
                                if (headerCount == 0) {
                                    LatinVerse headerVerse = new LatinVerse();
                                    headerVerse.number = 0L;
                                    headerVerse.text = "Bismill\u00e2hir rahm\u00e2nir rah\u00eem.";
                                    arrayList.add(headerVerse);
                                    headerCount = 1;
                                }
                                LatinVerse latinVerse = new LatinVerse();
                                latinVerse.number = cursor.getLong(cursor.getColumnIndex(quranDatabase.ayahColumn));
                                latinVerse.text = cursor.getString(cursor.getColumnIndex(quranDatabase.textColumn));
                                arrayList.add(latinVerse);
                        }
                        while (cursor.moveToNext());
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                catch (Exception exception) {
                    if (cursor != null) {
                        if (!cursor.isClosed())
                            cursor.close();
                    }
                }
                // Read back by onPostExecute mode 4 to build the adapter.
                LatinFragment.latinVerses = arrayList;
                quranDatabase.close();
                return null;
            }
            default:{
                // Mode 5 and any other unmatched value: same steps as mode 3, on the meal_diyanet
                // table.
                DiyanetFragment diyanetFragment = (DiyanetFragment) target;
                QuranDatabase quranDatabase = new QuranDatabase(diyanetFragment.requireContext());
                quranDatabase.open();
                long suraNumber = DiyanetFragment.suraNumber;
                ArrayList arrayList = new ArrayList();
                String rawQuery = "SELECT * FROM meal_diyanet WHERE   sura=" + suraNumber + " ORDER BY ayah asc";
                Cursor rawCursor = null;
                try {
                    rawCursor = quranDatabase.db.rawQuery(rawQuery, null);
                    if (rawCursor.moveToFirst()) {
                        do {
                            // Uses the same header text as the Latin mode.
                            if (headerCount == 0) {
                                DiyanetVerse headerVerse = new DiyanetVerse();
                                headerVerse.number = 0L;
                                headerVerse.text = "Bismill\u00e2hir rahm\u00e2nir rah\u00eem.";
                                arrayList.add(headerVerse);
                                headerCount = 1;
                            }
                            DiyanetVerse diyanetVerse = new DiyanetVerse();
                            diyanetVerse.number = rawCursor.getLong(rawCursor.getColumnIndex(quranDatabase.ayahColumn));
                            diyanetVerse.text = rawCursor.getString(rawCursor.getColumnIndex(quranDatabase.textColumn));
                            arrayList.add(diyanetVerse);
                        }
                        while (rawCursor.moveToNext());
                    }
                    if (!rawCursor.isClosed())
                        rawCursor.close();
                }
                catch (Exception exception) {
                    if (rawCursor != null) {
                        if (!rawCursor.isClosed())
                            rawCursor.close();
                    }
                }


                // Read back by onPostExecute's default branch to build the adapter.
                DiyanetFragment.diyanetVerses = arrayList;
                quranDatabase.close();
                return null;
            }
            case(2): {
                // Seven titles; index i selects the matching URL prefix below, so titles and
                // branches must stay in the same order.
                String[] arrayTitles = new String[]
                            {"Kabe \u0130mamlar\u0131", "Abdussamed", "Davut Kaya", "Medine \u0130mamlar\u0131", "\u0130shak Dan\u0131\u015f", "S\u0131dd\u0131k Min\u015fevi", "Video"};
                // url and fileType carry over between passes, but each index from 0 to 6 sets both
                // before the track is built.
                String url = "";
                String fileType = "36.mp3";
                ArrayList audioTracks = new ArrayList();

                for (int i = 0; i < arrayTitles.length; i++) {
                    String trackTitle = arrayTitles[i];

                    if (i == 0) {
                        // Each URL is a RecitationUrls prefix followed by the file name.
                        url = RecitationUrls.KABE + "36.mp3";
                        fileType = "36.mp3";
                    }

                    if (i == 1) {
                        url = RecitationUrls.ABDUSSAMED + "36.mp3";
                        fileType = "36.mp3";
                    }

                    if (i == 2) {
                        url = RecitationUrls.DAVUT_KAYA + "36.mp3";
                        fileType = "36.mp3";
                    }

                    if (i == 3) {
                        url = RecitationUrls.MEDINE + "36.mp3";
                        fileType = "36.mp3";
                    }

                    if (i == 4) {
                        url = RecitationUrls.ISHAK_DANIS + "36.mp3";
                        fileType = "36.mp3";
                    }

                    if (i == 5) {
                        url = RecitationUrls.SIDDIK_MINSEVI + "36.mp3";
                        fileType = "36.mp3";
                    }

                    // The last entry uses a .mov suffix on the URL and an .mp4 file name, unlike
                    // the six mp3 entries.
                    if (i == 6) {
                        url = RecitationUrls.VIDEO + "36.mov";
                        fileType = "36.mp4";
                    }

                    // One AudioTrack per title, in title order; the list of seven reaches
                    // onPostExecute mode 2 as obj.
                    audioTracks.add(new AudioTrack(trackTitle, fileType, url));
                }
                return audioTracks;
            }
        }
    }

}
