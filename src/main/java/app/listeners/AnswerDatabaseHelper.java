/*
 * Stores each math-test answer as a row in an SQLite table and can wipe that table. saveAnswer and
 * resetTable both open the database file directly by path and close it before returning. Both
 * create the table if it is absent, so neither needs an earlier call. The database field holds
 * only the most recently opened handle, and the SQLiteOpenHelper callbacks are empty.
 */
package app.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alritor.numbers.R;

import java.util.ArrayList;

public final class AnswerDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public String dbName;

    public String tableName;

    public SQLiteDatabase database;

    public ArrayList items;


    /**
     * The name and tabName arguments are overwritten by resource strings, so dbName and tableName
     * always come from mathTestAnswersDataBaseName and mathTestAnswersDataBaseTableName; name only
     * reaches the superclass.
     */
    public AnswerDatabaseHelper(Context context, String name, String tabName) {
        super(context, name,null, 1);
        this.context = context;
        this.dbName = name;
        this.tableName = tabName;

        this.dbName = context.getResources().getString(R.string.mathTestAnswersDataBaseName);
        this.tableName = context.getResources().getString(R.string.mathTestAnswersDataBaseTableName);

    }

    //saves user's answer
    public final void saveAnswer(String userAnswer, String question, String rightAnswer) {

        String mPath = context.getDatabasePath(dbName).getPath();

        database = SQLiteDatabase.openOrCreateDatabase(mPath, null);

        // Table creation runs on every save, so the first save creates it; the file is then closed
        // and reopened read-write for the insert.
        StringBuilder CREATE_TABLE = new StringBuilder("CREATE TABLE IF NOT EXISTS [");
        CREATE_TABLE.append(tableName).append("] (userOtvet TEXT, vopros TEXT, pravOtvet TEXT)");

        database.beginTransaction();

        database.execSQL(CREATE_TABLE.toString());

        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);

        StringBuilder insQuery = new StringBuilder("INSERT INTO ");

        insQuery.append(tableName).append(" (userOtvet, vopros, pravOtvet) VALUES (?, ?, ?)");

        // The three values are bound as parameters, so quotes in an answer are stored as text;
        // only the table name is joined into the SQL.
        SQLiteStatement sqLiteStatement = database.compileStatement(insQuery.toString());
        sqLiteStatement.clearBindings();

        sqLiteStatement.bindString(1, userAnswer);
        sqLiteStatement.bindString(2, question);
        sqLiteStatement.bindString(3, rightAnswer);

        sqLiteStatement.executeInsert();

        database.close();


    }

    @Override
    public final void onCreate(SQLiteDatabase db) {



    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int j) {

    }


    //drops and recreates the answers table
    public final void resetTable() {
        database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName).getPath(), null);

        // Dropping then recreating leaves an empty table with the three columns saveAnswer writes.
        database.execSQL("DROP TABLE IF EXISTS "  + tableName + " ");

        StringBuilder CREATE_TABLE = new StringBuilder("CREATE TABLE IF NOT EXISTS [");
        CREATE_TABLE.append(tableName).append("] (userOtvet TEXT, vopros TEXT, pravOtvet TEXT)");

        database.execSQL(CREATE_TABLE.toString());
        database.close();
    }
}
