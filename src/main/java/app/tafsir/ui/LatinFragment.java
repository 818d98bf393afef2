package app.tafsir.ui;

import java.util.ArrayList;

import database.LatinVerse;

/**
 * The Latin reading screen, filled by WorkerTask mode 4.
 */
public class LatinFragment extends TextSizeFragment {

    public static ArrayList<LatinVerse> latinVerses;

    public LatinFragment() {
        // Must match the WorkerTask mode that fills latinVerses.
        super(4);
    }
}
