package app.tafsir.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uyg.yasiniseriffree.com.activty.AnaMenu;
import uyg.yasiniseriffree.com.activty.Hakkinda;

public class TextSizeFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one view, and the last one to assign it is
     * the one B() restyles.
     */
    public static TextView duaText;
    public RelativeLayout layout;
    public String tafsirText = "";
    public int textSize;
    public int appliedTextSize;

    // Re-applies the stored text size and the selected background/text colour scheme.
    @Override
    public final void B() {
        // Set before the settings are read and the views are touched.
        G = true;
        textSize = Hakkinda.fontSettings.getTextSize(g());
        // appliedTextSize holds the last size pushed to duaText, so the view is only changed when
        // the stored setting differs from it.
        if(appliedTextSize != textSize) {
            appliedTextSize = textSize;
            duaText.setTextSize(textSize);
        }
        // Only styles 1 to 6 are handled; any other value leaves the layout and text colours as
        // they were.
        if (AnaMenu.backgroundStyle == 1) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background1));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background1));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 2) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background2a));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background2a));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 3) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background3));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background3));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background1));
        }
        else if (AnaMenu.backgroundStyle == 4) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.acikmavi));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.acikmavi));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background3));
        }
        else if (AnaMenu.backgroundStyle == 5) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.turuncu));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.turuncu));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.page_background1));
        }
        else if (AnaMenu.backgroundStyle == 6) {
            layout.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.bordo));
            duaText.setBackgroundColor(l().getColor(uyg.yasiniseriffree.com.R.color.bordo));
            duaText.setTextColor(l().getColor(uyg.yasiniseriffree.com.R.color.sari));
        }
        // Sets the size again on every call, even when the size was unchanged and the cached check
        // above skipped it, so a caller sees the current size after each call.
        duaText.setTextSize(textSize);
    }
}
