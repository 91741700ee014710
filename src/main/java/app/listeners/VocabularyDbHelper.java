/*
 * Reads vocabulary rows from a prebuilt SQLite file into a flat list of strings. The constructor
 * resolves the file and table names, column names and preference keys from string resources.
 * loadPairs then opens the file read-only, reads the mode from shared preferences, and reads
 * either foreign-text and translation pairs or translations alone. The cursor and database are
 * closed before the list is returned.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alritor.numbers.R;

import java.util.ArrayList;

import util.QueryHelper;

public final class VocabularyDbHelper extends SQLiteOpenHelper {

    public final Context context;
    public final ArrayList<String> words = new ArrayList<>();

    public SharedPreferences preferences;
    public SQLiteDatabase db;
    public Cursor cursor;

    public String dbName;
    public String tableName;
    public final String modeKey;
    public final String wordKey;
    public final String levelKey;
    public final String preferencesOfTestKey;
    public final String foreignTextColumn;
    public final String translationColumn;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String full_text;
    public final String firstColumn;
    public final String secondColumn;
    public final String prefsName;
    public final String rangeStartKey;
    public final String rangeEndKey;
    public final String directionPrefsName;
    public final String directionKey;

    public String query;

    public VocabularyDbHelper(Context context, String dbName, String tableName) {
        super(context, dbName, null, 1);
        this.context = context;
        this.dbName = dbName;
        this.tableName = tableName;

        // These replace the names passed to the constructor, so the file and table always come
        // from resources.
        this.dbName = context.getResources().getString(2131820581);
        this.tableName = context.getResources().getString(2131820823);
        modeKey = context.getResources().getString(2131820795);
        wordKey = context.getResources().getString(2131820774);
        levelKey = context.getResources().getString(2131820788);
        preferencesOfTestKey = context.getResources().getString(2131820787);
        translationColumn = context.getResources().getString(2131820644);
        foreignTextColumn = context.getResources().getString(2131820756);
        title = context.getResources().getString(2131820783);
        subtitle = context.getResources().getString(2131820785);
        hint = context.getResources().getString(2131820784);
        full_text = context.getResources().getString(2131820786);
        firstColumn = context.getResources().getString(2131820797);
        secondColumn = context.getResources().getString(2131820798);
        // The quiz range (start and end number) and the direction of the learning quiz.
        prefsName = context.getResources().getString(R.string.numbers_4_settings_prefsfile);
        rangeStartKey = context.getResources().getString(R.string.numbers_4_settings_mode_key);
        rangeEndKey = context.getResources().getString(R.string.numbers_4_settings_range_key);
        directionPrefsName = context.getResources().getString(R.string.speech_pref);
        directionKey = context.getResources().getString(R.string.speech_pref_param);
    }

    /**
     * Returns an empty list when the table has no rows; the file must already exist at the app's
     * database path, since a read-only open does not create it.
     */
    public final ArrayList<String> loadPairs() {

        ArrayList<String> pairs = new ArrayList<>();
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The mode is read from the preferences file named by preferencesOfTestKey under modeKey,
        // defaulting to 0 when unset, which takes the translation-only branch.
        int vocabularyModeKey = context.getSharedPreferences(preferencesOfTestKey, Context.MODE_PRIVATE).getInt(modeKey, 0);

        // In mode 22 each foreign text is followed by its translation
        if  (vocabularyModeKey  == 22) {
              query = "SELECT [" + foreignTextColumn + "], [" + translationColumn + "] FROM [" + tableName + "]";
              cursor = db.rawQuery(query, null);
              while (cursor.moveToNext()) {
                  String word = cursor.getString(cursor.getColumnIndexOrThrow(foreignTextColumn));
                  String translation = cursor.getString(cursor.getColumnIndexOrThrow(translationColumn));
                  // Two rows (a, x) and (b, y) yield [a, x, b, y], so pair i sits at indexes 2i
                  // and 2i+1 and the list length is always even.
                  pairs.add(word);
                  pairs.add(translation);
              }

        } else {
             query = "SELECT [" + translationColumn + "] FROM [" + tableName + "]";
             cursor = db.rawQuery(query, null);
             while (cursor.moveToNext()) {
                 // Each row is handed to QueryHelper.addColumnValue with the translation column
                 // name and the result list, so this branch reads only that column.
                 QueryHelper.addColumnValue(cursor, translationColumn, pairs);
             }
        }
        // cursor is a field assigned in both branches, so closing it here covers either query.
        cursor.close();
        db.close();
        return pairs;
    }

    /**
     * Left empty; nothing in this class creates or changes tables, since loadPairs only reads.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
