/*
 * Reads localized UI strings from a prebuilt SQLite file, selecting rows by numeric key ranges in
 * its open_key_localization column. The constructor takes the file and table names from string
 * resources and picks the column to read from the device language, with Chinese mapped to a
 * script-specific column. Each load method opens the file read-only, builds its SQL into the
 * shared query field and collects one string per row from the language column, falling back to the
 * en column when that column is missing. It then closes the cursor and database. loadByMode also
 * reads mode and level from shared preferences to choose its range.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class LocalizationDbHelper extends SQLiteOpenHelper {

    public final Context context;

    public SharedPreferences preferences;
    public SQLiteDatabase db;

    public String dbName;
    public String tableName;
    public final String modeKey;
    public final String levelKey;
    public final String statisticKey;
    public String languageCode;
    public final String preferencesOfTestKey;
    public String query;
    public int mode;
    public int level;

    public LocalizationDbHelper(Context context, String dbName, String tableName) {
        // Version 1 goes to the superclass, but the load methods open the file themselves, so the
        // helper's create and upgrade callbacks play no part in reading.
        super(context,dbName, null, 1);
        this.context = context;
        this.dbName = dbName;
        this.tableName = tableName;

        // Several resource lookups below are made without keeping the result
        context.getResources().getString(2131820795);
        preferencesOfTestKey = context.getResources().getString(2131820787);

        // Only the language part of the default locale is kept, for example en from en_US, and it
        // is used as the column name; a missing column falls back to en in every load method.
        languageCode = Locale.getDefault().getLanguage();
        // Chinese columns carry the script as a suffix: zhhans or zhhant
        if (languageCode.equals("zh")) {
            // Worked cases: a locale printing as zh_CN_#Hans ends in Hans, giving zhhans;
            // zh_TW_#Hant gives zhhant; zh_CN ends in h_CN, giving zhh_cn, which the check below
            // replaces with zhhans, as it does a plain zh left by a string shorter than four
            // characters.
            String full = Locale.getDefault().toString();
            if (full.length() >= 4) {
                languageCode = Locale.getDefault().getLanguage() + full.substring(full.length() - 4).toLowerCase();
            }
            if (!languageCode.equals("zhhans") && !languageCode.equals("zhhant")) {
                languageCode = "zhhans";
            }
        }
        context.getResources().getString(2131820756);
        context.getResources().getString(2131820686);
        modeKey = context.getResources().getString(2131820796);
        levelKey = context.getResources().getString(2131820773);
        statisticKey = context.getResources().getString(2131820776);
        context.getResources().getString(2131820789);
        // These overwrite the names passed to the constructor, so the file and table used by every
        // load method come from resources.
        this.dbName = context.getResources().getString(2131820580);
        this.tableName = context.getResources().getString(2131820822);
        context.getResources().getString(2131820579);
        context.getResources().getString(2131820821);
    }

    /**
     * Opens db read-only, as the load methods do.
     */
    public final void openDatabase() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Each load method opens and closes its own connection, leaving db closed when it returns; the
     * file must already exist at the app's database path, since a read-only open does not create
     * it.
     */
    public final ArrayList loadLanguageStrings() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The bounds are exclusive, so this selects keys 700013 to 700018; without ORDER BY, list
        // positions follow the order in which SQLite returns the rows.
        query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700012 AND [open_key_localization] < 700019";
        Cursor language_cursor = db.rawQuery(query, null);
        ArrayList language_list = new ArrayList();
        while (language_cursor.moveToNext()) {
            try {
                // getColumnIndexOrThrow throws when the table has no column named by languageCode,
                // and the catch then reads the en column of the same row instead.
                language_list.add(language_cursor.getString(language_cursor.getColumnIndexOrThrow(languageCode)));
            } catch (Exception ignored) {
                language_list.add(language_cursor.getString(language_cursor.getColumnIndexOrThrow("en")));
            }
        }
        language_cursor.close();
        db.close();

        return language_list;
    }

    public final ArrayList loadDefaultStrings() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // AND binds tighter than OR, so this selects keys 700001 to 700005 plus key 700053.
        query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700000 AND [open_key_localization] < 700006 OR [open_key_localization] IS 700053";
        Cursor cursor;

        try {
            cursor = db.rawQuery(query, null);
        } catch (Exception ex) {
            // If the full query fails it is retried selecting only en; unless languageCode is en,
            // the loop below then finds no such column and every row falls back to en.
            query = "SELECT [en] FROM [" + tableName + "] WHERE [open_key_localization] > 700000 AND [open_key_localization] < 700006 OR [open_key_localization] IS 700053";
            cursor = db.rawQuery(query, null);
        }

        ArrayList array_list = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                array_list.add(cursor.getString(cursor.getColumnIndexOrThrow(languageCode)));
            } catch (Exception ignored) {
                array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("en")));
            }
        }
        cursor.close();
        db.close();

        return array_list;
    }

    public final ArrayList loadStatStrings(boolean isTimeMode) {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);

        // Time mode selects keys 700064 to 700067; otherwise keys 700047 to 700049.
        if (isTimeMode) {
             query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700063 AND [open_key_localization] < 700068";
        }
        else {
             query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700046 AND [open_key_localization] < 700050";
        }

        Cursor cursor = db.rawQuery(query, null);
        ArrayList stat_list = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                stat_list.add(cursor.getString(cursor.getColumnIndexOrThrow(languageCode)));
            } catch (Exception ignored) {
                stat_list.add(cursor.getString(cursor.getColumnIndexOrThrow("en")));
            }
        }
        cursor.close();
        db.close();

        return stat_list;
    }

    public final ArrayList loadByMode(boolean isLearingMode) {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        preferences = context.getSharedPreferences(preferencesOfTestKey, Context.MODE_PRIVATE);
        // mode is read from the preferences file named by preferencesOfTestKey, under that same
        // key, defaulting to 0.
        mode = preferences.getInt(preferencesOfTestKey, 0);

        // level is refreshed only in learning mode; otherwise the value from an earlier call, or
        // 0, is used in the mode 0 checks below.
        if (isLearingMode) {
            level = preferences.getInt(levelKey, 0);
        }

        // Examples: mode 1 gives keys 700009 to 700012, mode 2 gives 700003 to 700008, and mode 0
        // with level 2 gives key 700034 plus 700055 to 700057. Mode 0 with a level outside 1 to 4,
        // or any other mode, builds no new query, so the last query held by this helper is run.
        if (mode == 1) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700008 AND [open_key_localization] < 700013";
        } else if (mode == 3) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700021 AND [open_key_localization] < 700026";
        } else if (mode == 4) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700034 AND [open_key_localization] < 700041";
        } else if (mode == 0 && level == 1) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700025 AND [open_key_localization] < 700030";
        } else if (mode == 0 && level == 2) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] IS 700034 OR [open_key_localization] > 700054 AND [open_key_localization] < 700058 ";
        } else if (mode == 0 && level == 3) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] IS 700034 OR [open_key_localization] > 700057 AND [open_key_localization] < 700061";
        } else if (mode == 0 && level == 4) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] IS 700034 OR [open_key_localization] > 700060 AND [open_key_localization] < 700064";
        } else if (mode == 2) {
            query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700002 AND [open_key_localization] < 700009";
        }
        Cursor cursor = db.rawQuery(query, null);

        ArrayList array_list = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                array_list.add(cursor.getString(cursor.getColumnIndexOrThrow(languageCode)));
            } catch (Exception ignored) {
                array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("en")));
            }
        }
        cursor.close();
        db.close();

        return array_list;
    }

    public final ArrayList loadByLevel(boolean isLearingMode) {

        db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);

        // Learning mode selects keys 700034 to 700040; otherwise the condition covers keys 700041
        // to 700046.
        if (isLearingMode) {
             query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700033 AND [open_key_localization] < 700041";
        }
        else {
             query = "SELECT * FROM [" + tableName + "] WHERE [open_key_localization] > 700040 AND [open_key_localization] < 700046 OR [open_key_localization] IS 700045 OR [open_key_localization] IS 700046";
        }

        Cursor cursor = db.rawQuery(query, null);
        ArrayList array_list = new ArrayList();

        while (cursor.moveToNext()) {
                try {
                    array_list.add(cursor.getString(cursor.getColumnIndexOrThrow(languageCode)));
                } catch (Exception ignored) {
                    array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("en")));
                }
        }

        cursor.close();
        db.close();

        return array_list;
    }

    /**
     * Left empty; nothing in this class creates or changes tables, as every load method only reads
     * an existing file.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
