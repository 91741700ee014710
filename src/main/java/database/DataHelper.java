/*
 * Opens the file at the app's database path read-only and runs one query for the name and
 * description columns of the given table. It appends each row's two values to the caller's lists,
 * then closes the cursor and the database.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Reads the applications listed in the literals database: one row per application, with the
 * columns name and description.
 */
public final class DataHelper {
    public final Context context;
    public final String dbName;
    public final String tableName;

    public DataHelper(Context context, String dbName, String tableName) {
        this.context = context;
        this.dbName = dbName;
        this.tableName = tableName;
    }

    /** Adds each application's name and description, in row order, to the two lists. */
    public final void loadApplications(ArrayList names, ArrayList descriptions) {
        // Opened without the create flag, so the file must already exist at
        // getDatabasePath(dbName) or openDatabase throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT [name], [description] FROM [" + tableName + "]", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
            descriptions.add(cursor.getString(1));
        }
        cursor.close();
        db.close();
    }
}
