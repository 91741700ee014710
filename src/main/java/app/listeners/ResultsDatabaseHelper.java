/*
 * Stores quiz results in one SQLite table whose rows are keyed by test, operation, level and time
 * and carry da and net counters. recordResult creates the table if needed, then either adds to a
 * matching row's counters or inserts a new row. resetTable drops and recreates the table, and
 * loadStats fills rows with summed counters for one test mode, which getResults returns. Each
 * method that touches the database opens the file itself and closes it before returning; onCreate
 * and onUpgrade do nothing because the table is created on demand.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class ResultsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set by each database method and closed before that method returns; not a handle to keep
     * between calls.
     */
    public SQLiteDatabase db;
    /**
     * Used by loadStats only; recordResult works with a local cursor of the same name.
     */
    public Cursor cursor;
    public final Context context;
    /**
     * Null until the first loadStats call, then replaced by a new list on each call.
     */
    public ArrayList rows;
    public final String text3;
    public final String text6;
    public final String text1;
    public final String text5;
    public final String text4;
    /**
     * databaseName and tableName end up holding string resources read in the constructor, not the
     * constructor arguments.
     */
    public String tableName;
    public final String text2;
    public String databaseName;

    /**
     * Left empty because resetTable, recordResult and loadFullStats create the table with CREATE
     * TABLE IF NOT EXISTS.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty: the helper is built with version 1 and performs no migration.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes every stored result by dropping the table and recreating it empty with the same six
     * columns; openOrCreateDatabase creates the file if it does not exist yet.
     */
    public final void resetTable() {
        this.db = SQLiteDatabase.openOrCreateDatabase(this.context.getDatabasePath(this.databaseName).getPath(), null);

        String table = this.tableName;

        // IF EXISTS lets a reset run on a database that has no table yet.
        String commandDelete = "DROP TABLE IF EXISTS [" + table + "]";

        this.db.execSQL(commandDelete);
        String commandCreate = "CREATE TABLE IF NOT EXISTS [" + table + "] (test TEXT, operation NUMERIC, level TEXT, da NUMERIC, net NUMERIC, time NUMERIC)";

        this.db.execSQL(commandCreate);
        db.close();
    }

    /**
     * Adds one result. A row whose test, operation, level and time all match gets its da and net
     * increased; with no match a new row is inserted. Example: a stored row with da 3 and net 5,
     * recorded again with da 2 and net 1, ends with da 5 and net 6.
     */
    public final void recordResult(String test, int operation, String level, int da, int net, int time) {
        int newDa;
        int newNet;
        String commandUpdateNet;
        String commandUpdateDa;
        String database = context.getDatabasePath(this.databaseName).getPath();
        String table;
        String commandCreate;
        this.db = SQLiteDatabase.openOrCreateDatabase(database, null);
        table = this.tableName;


        String command = "CREATE TABLE IF NOT EXISTS [" + table + "] (test TEXT, operation NUMERIC, level TEXT, da NUMERIC, net NUMERIC, time NUMERIC)";

        // The table is ensured in its own transaction, then the database is closed and reopened
        // read-write (flag 0) before querying.
        db.beginTransaction();
        db.execSQL(command);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        db = SQLiteDatabase.openDatabase(database, null, 0);

        // The values are bound as arguments so that quotes in them cannot break the statements
        String[] whereArgs = {test, String.valueOf(operation), level, String.valueOf(time)};
        // IS rather than = lets a null test or level match a stored null instead of never
        // matching.
        String query = "SELECT * FROM " + tableName + " WHERE test  IS ? AND operation IS ?" +
                " AND level  IS ?" +
                " AND time IS ?";
        Cursor cursor = db.rawQuery(query, whereArgs);
        // Only the first matching row supplies the old counters; the updates below write the sum
        // to every row the WHERE clause matches.
        if (cursor.moveToFirst()) {
            newDa = cursor.getInt(cursor.getColumnIndexOrThrow("da")) + da;
            newNet = cursor.getInt(cursor.getColumnIndexOrThrow("net")) + net;


            // da and net are written by two separate statements with the same key arguments; no
            // transaction spans them.
            commandUpdateDa = "UPDATE " + tableName + " SET da" + " = ?"
                    + " WHERE test  IS ? AND operation IS ?" +
                    " AND level  IS ?" +
                    " AND time IS ?";
            commandUpdateNet = "UPDATE " + tableName + " SET net" + " = ?"
                    + " WHERE test  IS ? AND operation IS ?" +
                    " AND level  IS ?" +
                    " AND time IS ?";
            // The new value is bound as text with a leading space, followed by the same key values
            // the SELECT used.
            db.execSQL(commandUpdateDa, new Object[]{" " + newDa, test, String.valueOf(operation), level, String.valueOf(time)});
            db.execSQL(commandUpdateNet, new Object[]{" " + newNet, test, String.valueOf(operation), level, String.valueOf(time)});
        } else {
            // No match, so a fresh row is inserted through a compiled statement that binds the
            // integers as longs and is closed after the insert.
            commandCreate = "INSERT INTO " + this.tableName + " (test, operation, level, da, net, time) VALUES (?, ?, ?, ?, ?, ?)";
            SQLiteStatement statement = this.db.compileStatement(commandCreate);

            statement.clearBindings();
            statement.bindString(1, test);
            statement.bindLong(2, operation);
            statement.bindString(3, level);
            statement.bindLong(4, da);
            statement.bindLong(5, net);
            statement.bindLong(6, time);
            statement.executeInsert();
            statement.close();
        }
        // The cursor stays open across the update or insert and is closed only here, just before
        // the database.
        cursor.close();
        db.close();
    }

    /**
     * Makes sure the results table exists, with the columns resetTable and recordResult create.
     */
    public final void loadFullStats(String database, String table) {
        // Opens the file named by the parameter rather than databaseName, creating it if missing.
        db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(database).getPath(), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS [" + table + "] (test TEXT, operation NUMERIC, level TEXT, da NUMERIC, net NUMERIC, time NUMERIC)");
        db.close();
    }

    /**
     * Fills rows with the totals of test mode: mode 1 gives [test, level, da, net, time] for level
     * filter1, mode 3 [test, operation, level, da, net] for operation filter1 and level filter2, and
     * any other mode [test, da, net]. With no stored row, rows stays empty.
     */
    public final void loadStats(String database, String table, int mode, int filter1, int filter2) {
        // A new list on every call, so earlier results are dropped even when this query finds
        // nothing.
        rows = new ArrayList();
        // Read-only open without the create flag, so the database file must already exist, for
        // example after loadFullStats or recordResult.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(database).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // test is matched against the mode number as text, so mode 3 selects rows whose test is 3.
        String test = String.valueOf(mode);
        if (mode == 1) {
            cursor = db.rawQuery("SELECT test, level, SUM(da), SUM(net), SUM(time) FROM [" + table + "] WHERE test IS ? AND level IS ? GROUP BY test, level",
                    new String[]{test, String.valueOf(filter1)});
        } else if (mode == 3) {
            cursor = db.rawQuery("SELECT test, operation, level, SUM(da), SUM(net) FROM [" + table + "] WHERE test IS ? AND operation IS ? AND level IS ? GROUP BY test, operation, level",
                    new String[]{test, String.valueOf(filter1), String.valueOf(filter2)});
        } else {
            cursor = db.rawQuery("SELECT test, SUM(da), SUM(net) FROM [" + table + "] WHERE test IS ? GROUP BY test", new String[]{test});
        }
        // Each query filters every grouped column to one value, so there is at most one group and
        // only the first row is read. Its columns go in SELECT order as strings, for example five
        // entries for mode 1.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                rows.add(cursor.getString(i));
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * Returns the list itself, not a copy; null before any loadStats call.
     */
    public final ArrayList getResults() {
        return rows;
    }

    public ResultsDatabaseHelper(Context context, String sqlDatabaseName, String sqlTableName) {
        super(context, sqlDatabaseName, null, 1);
        this.context = context;
        this.databaseName = sqlDatabaseName;
        this.tableName = sqlTableName;
        // The given names were passed to the superclass; these lines replace the fields with
        // string resources, which the other methods then use.
        this.databaseName = context.getResources().getString(2131820583);
        this.tableName = context.getResources().getString(2131820825);
        context.getResources().getString(2131820789);
        this.text1 = context.getResources().getString(2131820828);
        this.text2 = context.getResources().getString(2131820642);
        this.text3 = context.getResources().getString(2131820772);
        this.text4 = context.getResources().getString(2131820782);
        this.text5 = context.getResources().getString(2131820787);
        this.text6 = context.getResources().getString(2131820831);
    }
}
