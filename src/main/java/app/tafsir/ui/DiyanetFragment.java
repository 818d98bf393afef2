package app.tafsir.ui;

import java.util.ArrayList;

import database.DiyanetVerse;

/**
 * The Diyanet reading screen, filled by WorkerTask mode 5.
 */
public class DiyanetFragment extends TextSizeFragment {

    public static ArrayList<DiyanetVerse> diyanetVerses;

    public DiyanetFragment() {
        // Must match the WorkerTask mode that fills diyanetVerses.
        super(5);
    }
}
