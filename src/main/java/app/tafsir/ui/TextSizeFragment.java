/*
 * Shows a reading page whose content is filled by a background WorkerTask and whose text size and
 * colours follow app-wide settings. onCreateView inflates the page, stores its views in public
 * fields and starts the task with this fragment's mode. Each onResume reads the stored font size
 * and the static AnaMenu.backgroundStyle and restyles the page from them.
 */
package app.tafsir.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import background.WorkerTask;

import uyg.yasiniseriffree.com.R;
import uyg.yasiniseriffree.com.activty.AnaMenu;
import uyg.yasiniseriffree.com.activty.Hakkinda;

public class TextSizeFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one view, and the last one to assign it is
     * the one onResume() restyles.
     */
    public static TextView duaText;
    public RelativeLayout layout;
    public String tafsirText = "";
    public int textSize;
    /**
     * Starts at 0 and then holds the last size passed to setTextSize in the check below, so the
     * first resume applies any non-zero setting.
     */
    public int appliedTextSize;
    public static long suraNumber = 36;
    public View progressView;
    public View loadingView;
    public ListView verseList;
    // The WorkerTask mode that fills this reading screen's list.
    public final int mode;

    public TextSizeFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the root of R.layout.sayfa to be a RelativeLayout, or it throws
        // ClassCastException. attachToRoot is false because the returned view is attached to the
        // container for the fragment.
        layout = (RelativeLayout) inflater.inflate(R.layout.sayfa, container, false);
        duaText = layout.findViewById(R.id.duaText);
        progressView = layout.findViewById(R.id.progressView);
        loadingView = layout.findViewById(R.id.loadingView);
        verseList = layout.findViewById(R.id.verseList);
        // The task is started only after every view field is assigned, so the fragment it is
        // handed already has its views set.
        new WorkerTask(this, mode).execute();
        return layout;
    }

    // Re-applies the stored text size and the selected background/text colour scheme.
    @Override
    public final void onResume() {
        // Called before the settings are read and the views are touched.
        super.onResume();
        // requireContext throws IllegalStateException if the fragment is not attached.
        textSize = Hakkinda.fontSettings.getTextSize(requireContext());
        if(appliedTextSize != textSize) {
            appliedTextSize = textSize;
            duaText.setTextSize(textSize);
        }
        // Values 1 to 6 each set the page background, the text background and the text colour. Any
        // other value leaves the colours from before. For example, style 3 puts page_background1
        // text on page_background3, the reverse of style 1.
        if (AnaMenu.backgroundStyle == 1) {
            layout.setBackgroundColor(getResources().getColor(R.color.page_background1));
            duaText.setBackgroundColor(getResources().getColor(R.color.page_background1));
            duaText.setTextColor(getResources().getColor(R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 2) {
            layout.setBackgroundColor(getResources().getColor(R.color.page_background2a));
            duaText.setBackgroundColor(getResources().getColor(R.color.page_background2a));
            duaText.setTextColor(getResources().getColor(R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 3) {
            layout.setBackgroundColor(getResources().getColor(R.color.page_background3));
            duaText.setBackgroundColor(getResources().getColor(R.color.page_background3));
            duaText.setTextColor(getResources().getColor(R.color.page_background1));
        }
        else if (AnaMenu.backgroundStyle == 4) {
            layout.setBackgroundColor(getResources().getColor(R.color.acikmavi));
            duaText.setBackgroundColor(getResources().getColor(R.color.acikmavi));
            duaText.setTextColor(getResources().getColor(R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 5) {
            layout.setBackgroundColor(getResources().getColor(R.color.turuncu));
            duaText.setBackgroundColor(getResources().getColor(R.color.turuncu));
            duaText.setTextColor(getResources().getColor(R.color.page_background1));
        }
        else if (AnaMenu.backgroundStyle == 6) {
            layout.setBackgroundColor(getResources().getColor(R.color.bordo));
            duaText.setBackgroundColor(getResources().getColor(R.color.bordo));
            duaText.setTextColor(getResources().getColor(R.color.sari));
        }
        // Set unconditionally, so the text ends at textSize whatever the comparison above decided.
        duaText.setTextSize(textSize);
    }
}
