/*
 * Backs a list with one two-line row per verse: the first line is the verse number, the second is
 * its text. getView reuses the recycled row when one is passed in, or else inflates the platform's
 * two-line item layout. It then casts the element to the class that type selects. Any type other
 * than 0 or 1 is read as DiyanetVerse, so a list of the wrong class fails with a
 * ClassCastException only when its row is drawn.
 */
package app.tafsir.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import database.ArabicVerse;
import database.LatinVerse;
import database.DiyanetVerse;

/**
 * Rows of a reading screen, each verse's number and text; type 0, 1 or 2 says whether the list holds
 * ArabicVerse, LatinVerse or DiyanetVerse.
 */
public class VerseAdapter extends BaseAdapter {
    public final Context context;
    public final List verses;
    public final int type;

    public VerseAdapter(Context context, List verses, int type) {
        this.context = context;
        this.verses = verses;
        this.type = type;
    }

    @Override
    public int getCount() {
        return verses.size();
    }

    @Override
    public Object getItem(int position) {
        return verses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not verses, so an id names a different verse once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        long number;
        String text;
        if (type == 0) {
            ArabicVerse verse = (ArabicVerse) verses.get(position);
            number = verse.number;
            text = verse.text;
        } else if (type == 1) {
            LatinVerse verse = (LatinVerse) verses.get(position);
            number = verse.number;
            text = verse.text;
        } else {
            DiyanetVerse verse = (DiyanetVerse) verses.get(position);
            number = verse.number;
            text = verse.text;
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(String.valueOf(number));
        ((TextView) row.findViewById(android.R.id.text2)).setText(text);
        return row;
    }
}
