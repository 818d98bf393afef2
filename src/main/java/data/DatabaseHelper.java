/*
 * Fills the installed database from the bundled asset. SQLiteOpenHelper opens the file named
 * DB_NAME at schema version 1, and onCreate and onUpgrade are empty, so the helper itself creates
 * no tables. copyDatabase streams the asset of the same name over the database path in 8 KB
 * chunks.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The installed database: getReadableDatabase() creates its file, copyDatabase() puts the bundled
 * asset of the same name over it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "yasin.db";
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void copyDatabase() throws IOException {
        InputStream input = context.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(context.getDatabasePath(DB_NAME));
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } finally {
            // The output is closed before the input, and both are closed even when a read or write
            // throws.
            output.close();
            input.close();
        }
    }
}
