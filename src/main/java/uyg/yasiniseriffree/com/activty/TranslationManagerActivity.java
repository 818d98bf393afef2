/*
 * Lays out the recitation screen, keeps its status text and list view in fields, and starts
 * WorkerTask mode 2 on this activity; showTranslations later puts translations into the list.
 */
package uyg.yasiniseriffree.com.activty;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import audio.AudioTrack;

import background.WorkerTask;

import uyg.yasiniseriffree.com.R;

/**
 * The recitation list: statusText shows while WorkerTask mode 2 builds the list, then the titles show.
 */
public class TranslationManagerActivity extends AppCompatActivity {

    public List<AudioTrack> translations;
    public TextView statusText;
    public ListView translationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translation_manager);
        statusText = findViewById(R.id.statusText);
        translationList = findViewById(R.id.translationList);
        new WorkerTask(this, 2).execute();
    }

    public void showTranslations() {
        // Each row shows an AudioTrack through its toString, which is its title. The adapter wraps
        // the translations list itself, so translations must be set before this call.
        translationList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, translations));
    }
}
