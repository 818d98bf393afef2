package uyg.yasiniseriffree.com.activty;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.tafsir.ui.ArabicFragment;
import app.tafsir.ui.DiyanetFragment;
import app.tafsir.ui.LatinFragment;

import background.WorkerTask;

import uyg.yasiniseriffree.com.R;

/**
 * The main menu: loads the sura list and opens the reading screens and the recitation list.
 */
public class AnaMenu extends AppCompatActivity {

    // The colour scheme of the reading screens, 1 to 6; nothing in this version changes it.
    public static int backgroundStyle = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anamenu);
        // Loading starts before the buttons are wired, so a page can open while mode 1 is still
        // running.
        new WorkerTask(this, 1).execute();
        findViewById(R.id.arapca).setOnClickListener(view -> showPage(new ArabicFragment()));
        findViewById(R.id.latince).setOnClickListener(view -> showPage(new LatinFragment()));
        findViewById(R.id.meal).setOnClickListener(view -> showPage(new DiyanetFragment()));
        findViewById(R.id.dinle).setOnClickListener(
                view -> startActivity(new Intent(this, TranslationManagerActivity.class)));
    }

    public void showPage(Fragment page) {
        // Replaces rather than adds, so one reading screen shows at a time and none goes on the
        // back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.sayfa, page).commit();
    }
}
