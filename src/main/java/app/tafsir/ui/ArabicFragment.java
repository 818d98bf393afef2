package app.tafsir.ui;

import java.util.ArrayList;

import database.ArabicVerse;

/**
 * The Arabic reading screen, filled by WorkerTask mode 3.
 */
public class ArabicFragment extends TextSizeFragment {

    public static ArrayList<ArabicVerse> arabicVerses;

    public ArabicFragment() {
        // Must match the WorkerTask mode that fills arabicVerses.
        super(3);
    }
}
