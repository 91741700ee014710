/*
 * Runs a quick multiple-choice test: a number is shown and the user picks its matching text from
 * four buttons. onCreate applies the stored theme, sets the speaker icon from the voice
 * preference, and creates the speech engine and two database helpers. It shows the first question
 * and resets the answer table before wiring the answer buttons. loadQuestion draws one unasked
 * number from the stored range plus three others and shuffles the four texts onto the buttons.
 * saveResults stores the two counters and opens the statistics screen.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import app.listeners.AnswerClickListener;
import app.listeners.AnswerDatabaseHelper;
import app.listeners.ResultsDatabaseHelper;
import app.listeners.VocabularyDbHelper;
import app.listeners.VoiceToggleListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import speech.SpeechEngine;

import java.util.ArrayList;
import java.util.Collections;

public class FastTestsActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * 1 means questions are spoken; any other value mutes them and selects the muted icon.
     */
    public int voiceEnabled;
    public int defaultTheme;
    public int theme;
    public SpeechEngine speech;
    public ArrayList questionValues;
    public ArrayList answerChoices;
    public VocabularyDbHelper databaseHelper;
    public AnswerDatabaseHelper answerRecorder;
    public TextView questionView;
    public Button choice1Button;
    public Button choice2Button;
    public Button choice3Button;
    public Button choice4Button;
    public String databaseName;
    public String tableName;
    public String rangePrefsName;
    public String rangeTableName;
    public String statsPrefsName;
    public String correctKey;
    public String wrongKey;

    /**
     * saveResults stores whatever values these counters hold when it is called.
     */
    public int wrongCount = 0;
    public int correctCount = 0;

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of calling super, so if
     * MainActivity is already in the task every activity above it, this one included, is finished.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences uiPrefs = getSharedPreferences(getResources().getString(R.string.numbers_4_settings_ui_prefsfile), Context.MODE_PRIVATE);

        // Day maps to 1, night and undefined map to 2, and a saved value overrides that; only 2
        // turns night mode on.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                defaultTheme = Configuration.UI_MODE_NIGHT_NO >> 4;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                break;
        }
        theme = uiPrefs.getInt(getResources().getString(R.string.numbers_4_settings_ui_prefs_theme), defaultTheme);

        if (theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_fast_tests);

        SharedPreferences voiceprefs = getSharedPreferences("voiceprefs", Context.MODE_PRIVATE);
        // The voice setting lives in its own "voiceprefs" file under key "voice"; the integer
        // resource supplies the default until something is stored.
        voiceEnabled = voiceprefs.getInt("voice", getResources().getInteger(R.integer.numbers_4_settings_speech_prefs_allowed_default));
        ImageButton speechButton = findViewById(R.id.activity_numbers_fast_test_speech_button_field);
        if (voiceEnabled == 1) {
            if (theme == 2) {
                speechButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_24));
            } else {
                speechButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_24_white_black));
            }
        } else {
            if (theme == 2) {
                speechButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.muted_speaker_24));
            } else {
                speechButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.muted_speaker_24_white_black));
            }
        }
        speechButton.setOnClickListener(new VoiceToggleListener(this, speechButton, voiceprefs, 0));

        speech = new SpeechEngine(this, getResources().getString(R.string.numbers_4_settings_speech_prefs_language_key));
        questionView = findViewById(R.id.activity_numbers_fast_test_question_field);
        questionView.setOnClickListener(new base.IndexedClickListener(3,this));
        if (theme == 2) {
            questionView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bluestroke));
        } else {
            questionView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bluestroke_white));
        }

        choice1Button = findViewById(R.id.activity_numbers_fast_test_choice_1_field);
        choice2Button = findViewById(R.id.activity_numbers_fast_test_choice_2_field);
        choice3Button = findViewById(R.id.activity_numbers_fast_test_choice_3_field);
        choice4Button = findViewById(R.id.activity_numbers_fast_test_choice_4_field);

        databaseName = getResources().getString(R.string.numbers_4_fastrange_databasefile);
        tableName = getResources().getString(R.string.numbers_4_fastrange_tablename);
        rangePrefsName = getResources().getString(R.string.numbers_4_fastrange_prefsfile);
        rangeTableName = getResources().getString(R.string.numbers_4_range_tablename);
        statsPrefsName = getResources().getString(R.string.numbers_4_statistics_prefs_file);
        correctKey = getResources().getString(R.string.numbers_4_statistics_correct_key);
        wrongKey = getResources().getString(R.string.numbers_4_statistics_wrong_key);
        getResources().getString(R.string.numbers_4_settings_ui_prefsfile);

        databaseHelper = new VocabularyDbHelper(this, databaseName, tableName);
        answerRecorder = new AnswerDatabaseHelper(this, rangePrefsName, rangeTableName);

        // The first question is drawn before the answer table is reset, and the answer listeners
        // are attached only after both steps.
        loadQuestion();

        answerRecorder.resetTable();

        // Each listener carries its button's index, which is also the position in answerChoices of
        // the text shown on that button.
        choice1Button.setOnClickListener(new AnswerClickListener(this, 0));
        choice2Button.setOnClickListener(new AnswerClickListener(this, 1));
        choice3Button.setOnClickListener(new AnswerClickListener(this, 2));
        choice4Button.setOnClickListener(new AnswerClickListener(this, 3));
    }

    public final void saveResults() {
        SharedPreferences statsPrefs = getSharedPreferences(statsPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor statsEditor = statsPrefs.edit();
        statsEditor.putInt(correctKey, correctCount);
        statsEditor.putInt(wrongKey, wrongCount);
        statsEditor.apply();
        ResultsDatabaseHelper resultsDb = new ResultsDatabaseHelper(this, getResources().getString(R.string.numbers_4_results_databasefile), getResources().getString(R.string.numbers_4_results_tablename));
        resultsDb.recordResult("2", 0, "" + 0, correctCount, wrongCount, 0);

        // apply() has already updated the in-memory preferences, so the statistics screen can read
        // the new counts.
        Intent intent = new Intent(this, StatisticsActivity.class);
        startActivity(intent);
    }

    public final void loadQuestion() {
        VocabularyDbHelper dbHelper = databaseHelper;
        ArrayList values = new ArrayList();
        Context context = dbHelper.context;
        // The database is opened read-only for each question and closed before this method ends,
        // so no connection is held between questions.
        dbHelper.db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbHelper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        dbHelper.preferences = context.getSharedPreferences(dbHelper.prefsName, Context.MODE_PRIVATE);
        String from = dbHelper.preferences.getString(dbHelper.rangeStartKey, "");
        String to = dbHelper.preferences.getString(dbHelper.rangeEndKey, "");
        String textColumn = dbHelper.translationColumn;
        String numberColumn = dbHelper.foreignTextColumn;
        String table = dbHelper.tableName;

        // one random number of the chosen range that has not been asked yet
        dbHelper.query = "SELECT [" + textColumn + "], [" + numberColumn + "] from [" + table + "] WHERE [" + numberColumn + "] >=" + from + " AND [" + numberColumn + "] <= " + to;
        // dbHelper.words keeps every number asked so far and grows by one per call; with range 1
        // to 10 and words holding 3 and 7, the query ends WHERE [n] >=1 AND [n] <= 10 AND [n] != 3
        // AND [n] != 7 ORDER BY RANDOM() LIMIT 1.
        ArrayList askedNumbers = dbHelper.words;
        for (int i = 0; i < askedNumbers.size(); i++) {
            dbHelper.query = dbHelper.query + " AND [" + numberColumn + "] != " + (String) askedNumbers.get(i);
        }
        dbHelper.query = dbHelper.query + " ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = dbHelper.db.rawQuery(dbHelper.query, null);
        while (cursor.moveToNext()) {
            String text = cursor.getString(cursor.getColumnIndexOrThrow(textColumn));
            String number = cursor.getString(cursor.getColumnIndexOrThrow(numberColumn));
            // values holds text, number pairs: indexes 0 and 1 are the correct answer, and later
            // pairs are the wrong ones.
            values.add(text);
            values.add(number);
        }
        cursor.close();
        // When every number of the range has been asked, the query returns no row and
        // values.get(1) throws IndexOutOfBoundsException.
        askedNumbers.add((String) values.get(1));

        // three other numbers of the range as wrong answers
        dbHelper.query = "SELECT [" + textColumn + "], [" + numberColumn + "] from [" + table + "] WHERE [" + numberColumn + "] >=" + from + " AND [" + numberColumn + "] <= " + to + " AND [" + numberColumn + "] != " + (String) values.get(1) + " ORDER BY RANDOM() LIMIT 3";
        Cursor wrongCursor = dbHelper.db.rawQuery(dbHelper.query, null);
        while (wrongCursor.moveToNext()) {
            String text = wrongCursor.getString(wrongCursor.getColumnIndexOrThrow(textColumn));
            String number = wrongCursor.getString(wrongCursor.getColumnIndexOrThrow(numberColumn));
            values.add(text);
            values.add(number);
        }
        wrongCursor.close();
        dbHelper.db.close();
        questionValues = values;

        // Only the texts at even indexes 0, 2, 4 and 6 become choices, and shuffling puts the
        // correct text on a random button.
        answerChoices = new ArrayList();
        answerChoices.add((String) questionValues.get(0));
        answerChoices.add((String) questionValues.get(2));
        answerChoices.add((String) questionValues.get(4));
        answerChoices.add((String) questionValues.get(6));
        Collections.shuffle(answerChoices);

        // The question shows the number, while the speech below says its text, which is the
        // correct answer.
        questionView.setText((CharSequence) questionValues.get(1));
        choice1Button.setText((CharSequence) answerChoices.get(0));
        choice2Button.setText((CharSequence) answerChoices.get(1));
        choice3Button.setText((CharSequence) answerChoices.get(2));
        choice4Button.setText((CharSequence) answerChoices.get(3));

        if (voiceEnabled == 1) {
            speech.speak((String) questionValues.get(0));
        }
    }
}
