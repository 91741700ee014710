/*
 * Shows the answers recorded by the last test as a vertical list. onCreate opens the answer
 * database read-only and copies every row of the answers table into a flat string list through
 * QueryHelper. It closes the cursor and the database, passes the list to ResultRowAdapter and only
 * then calls resetTable on the helper. Back goes to MainActivity instead of the previous screen.
 */
package com.alritor.numbers;

import util.QueryHelper;

import app.listeners.AnswerDatabaseHelper;
import app.listeners.ResultRowAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class RightWrongAnswer extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. With FLAG_ACTIVITY_CLEAR_TOP, an existing
        // MainActivity in the task is brought forward and every activity above it, this one
        // included, is finished.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_wrong_answer);

        RecyclerView recyclerView = findViewById(R.id.AnswersRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);//set layout

        AnswerDatabaseHelper answerDb = new AnswerDatabaseHelper(this, getResources().getString(R.string.db_filename_answer),
                getResources().getString(R.string.tablename_answers));
        answerDb.database = SQLiteDatabase.openDatabase(answerDb.context.getDatabasePath(answerDb.dbName).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        answerDb.items = new ArrayList<>();
        // There is no WHERE or ORDER BY clause, so every row is read, in whatever order SQLite
        // returns it.
        String query = QueryHelper.concat(new StringBuilder("SELECT * FROM "), answerDb.tableName, " ");
        Cursor cursor = answerDb.database.rawQuery(query, null);
        // Each row gives the user's answer, the question and the right answer
        while (cursor.moveToNext()) {
            // items is a flat list with three entries per row, always in the order user answer,
            // question, right answer, and ResultRowAdapter receives it in that order.
            QueryHelper.addColumnString(cursor, "userOtvet", answerDb.items);
            QueryHelper.addColumnString(cursor, "vopros", answerDb.items);
            QueryHelper.addColumnString(cursor, "pravOtvet", answerDb.items);
        }
        // The cursor and the read-only database are closed before resetTable is called, so the
        // handle opened above is not held during that call.
        cursor.close();
        answerDb.database.close();
        ArrayList<String> listResults = answerDb.items;

        recyclerView.setAdapter(new ResultRowAdapter(this, listResults));
        answerDb.resetTable();
    }
}
