package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.DatabaseHelper;

/**
 * The installed database, open for the sura and verse queries, with the column names of its tables.
 */
public class QuranDatabase {

    public final String idColumn = "_id";
    public final String ayahColumn = "ayah";
    public final String textColumn = "text";
    public final DatabaseHelper helper;
    public SQLiteDatabase db;

    public QuranDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        // Must be called before db is used; db stays null until then.
        db = helper.getReadableDatabase();
    }

    public void close() {
        // Closes through the helper, which closes db as well.
        helper.close();
    }
}
