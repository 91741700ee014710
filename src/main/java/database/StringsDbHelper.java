/*
 * Call open() first, then getString as often as needed, then close(); db is shared by the three
 * and stays null until open. Each getString scans the whole table, comparing the first column as
 * text with the id. On a hit it reads the column named by language.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads single texts by id from a table whose first column is the id and which has one column per
 * language. A missing language column, or an empty cell in it, falls back to "en".
 */
public final class StringsDbHelper {
    public final Context context;
    public final String language;
    public final String file;
    public final String table;
    public SQLiteDatabase db;

    public StringsDbHelper(Context context, String language, String file, String table, int version) {
        this.context = context;
        this.language = language;
        this.file = file;
        this.table = table;
    }

    /** Opens the database read-only; it must already be at the app's database path. */
    public final void open() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(file).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Returns the text of the row with this id, or "" when there is none. */
    public final String getString(String id) {
        Cursor cursor = db.rawQuery("SELECT * FROM [" + table + "]", null);
        String text = "";
        while (cursor.moveToNext()) {
            if (id.equals(cursor.getString(0))) {
                int column = cursor.getColumnIndex(language);
                // getColumnIndex returns -1 for a missing column: with language "de" and columns
                // id, en, ru this gives null here and the en text below.
                text = column >= 0 ? cursor.getString(column) : null;
                if (text == null || text.isEmpty()) {
                    // getColumnIndexOrThrow throws when the table has no "en" column; a null en
                    // cell is returned as null.
                    text = cursor.getString(cursor.getColumnIndexOrThrow("en"));
                }
                break;
            }
        }
        cursor.close();
        return text;
    }

    public final void close() {
        db.close();
    }
}
