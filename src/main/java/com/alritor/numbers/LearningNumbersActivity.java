package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import app.listeners.AnswerDatabaseHelper;
import app.listeners.CountdownTask;
import app.listeners.NumberButtonClickListener;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import speech.SpeechEngine;

import base.IndexedClickListener;

import java.util.ArrayList;
import java.util.Collections;

// Activity for the "Learning Numbers" training mode.
// The player sees a question, selects the correct answer among
// several options, and the game updates score and timer. The activity also
// handles voice playback, timer logic and saving final statistics.

public class LearningNumbersActivity extends AppCompatActivity {

    /**
     * Shared with CountdownTask, the click listeners and SpeechEngine through the activity
     * reference, so these fields stay public.
     */
    public VocabularyDbHelper dbHelper;
    /**
     * Filled by showNextQuestion as text pairs: indexes 0–1 are the question row, 2–7 the three
     * wrong-option rows. It must hold eight entries before the options are built.
     */
    public ArrayList wordList;
    public ArrayList shuffledOptions;

    public TextView questionView;
    public Button answerButton1;
    public Button answerButton2;
    public Button answerButton3;
    public Button answerButton4;

    public String dbName;
    public String tableName;
    public String answersDbName;
    public String answersTableName;

    public String difficulty;

    public int correctCount = 0;
    public int attemptCount = 0;

    public String timeText;
    public int seconds;
    public int minutes;
    /**
     * Seconds left on the clock. It can go below zero after a penalty; updateTimeText clamps only
     * the displayed seconds.
     */
    public int remainingTime;
    public int elapsedTime;

    public TextView timerView;

    public final static int zeroValue = 0;
    /**
     * Set to 1 by onBackPressed and finishGame, so other code can tell the round is over.
     */
    public int finished = zeroValue;

    public int voiceEnabled;

    public SpeechEngine speechEngine;

    public String addLabel;
    public String subtractLabel;

    public AnswerDatabaseHelper answerRecorder;

    public int defaultTheme;
    public int themeMode;

    public String statsPrefsName;
    public String correctKey;
    public String attemptsKey;

    // When the player presses the back button,
    // mark that the game was interrupted.
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        finished = 1;
    }

    // Initialize the game screen:
    // - set up UI elements;
    // - apply theme settings;
    // - initialize database helpers;
    // - configure voice playback;
    // - load question data;
    // - start the countdown timer.
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate so it is in place when the parent class sets
        // up the screen.
        SharedPreferences scorePrefs = getSharedPreferences(

                getResources().getString(R.string.score_prefs_name), MODE_PRIVATE
        );

        // Night mode on or undefined defaults to 2, and night mode off defaults to 1. Any other
        // uiMode leaves defaultTheme at 0, which the theme check then treats like 1.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {

            case Configuration.UI_MODE_NIGHT_YES:

                defaultTheme = 2;

                break;

            case Configuration.UI_MODE_NIGHT_NO:

                defaultTheme = 1;

                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:

                defaultTheme = 2;

                break;
        }

        // A saved theme preference overrides the system night mode.
        themeMode = scorePrefs.getInt(
                getResources().getString(R.string.theme_pref), defaultTheme
        );

        if (themeMode == 2) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.training_screen);

        SharedPreferences voice_setPrefs = getSharedPreferences("voiceprefs", MODE_PRIVATE);

        // Only 1 means voice on; every other value is treated as off.
        voiceEnabled = voice_setPrefs.getInt(

                "voice", getResources().getInteger(R.integer.voice_pref)
        );

        ImageButton voiceToggle = (ImageButton) findViewById(R.id.voice_button);

        // The icon depends on both voice state and theme, so all four combinations are covered.
        if (voiceEnabled == 1) {

            if (themeMode == 2) {

                voiceToggle.setImageDrawable(

                        ContextCompat.getDrawable(this, R.drawable.pikochki)
                );

            } else {

                voiceToggle.setImageDrawable(

                        ContextCompat.getDrawable(this, R.drawable.speakerb)
                );
            }

        } else {

            if (themeMode == 2) {

                voiceToggle.setImageDrawable(

                        ContextCompat.getDrawable(this, R.drawable.zak)
                );

            } else {

                voiceToggle.setImageDrawable(

                        ContextCompat.getDrawable(this, R.drawable.zvukb)
                );
            }
        }

        // The last argument selects this screen's behaviour in the shared toggle listener.
        voiceToggle.setOnClickListener(new VoiceToggleListener(this, voiceToggle, voice_setPrefs, 1));

        speechEngine = new SpeechEngine(this, getResources().getString(R.string.speech_params));

        questionView = (TextView) findViewById(R.id.textView_question);

        questionView.setOnClickListener(new IndexedClickListener(4, this));

        if (themeMode == 2) {

            questionView.setBackground(ContextCompat.getDrawable(this, R.drawable.pole));

        } else {

            questionView.setBackground(ContextCompat.getDrawable(this, R.drawable.polenn));
        }

        answerButton1 = (Button) findViewById(R.id.button_answer1);
        answerButton2 = (Button) findViewById(R.id.button_answer2);
        answerButton3 = (Button) findViewById(R.id.button_answer3);
        answerButton4 = (Button) findViewById(R.id.button_answer4);

        timerView = (TextView) findViewById(R.id.textView_countdown);

        dbName = getResources().getString(R.string.asset_db);
        tableName = getResources().getString(R.string.database_name);
        answersDbName = getResources().getString(R.string.scores);
        answersTableName = getResources().getString(R.string.scores_database_name);

        answerRecorder = new AnswerDatabaseHelper(this, answersDbName, answersTableName);

        addLabel = getResources().getString(R.string.blocks);
        subtractLabel = getResources().getString(R.string.hills);

        getResources().getString(R.string.cif_israsto);

        statsPrefsName = getResources().getString(R.string.stats_prefs_name);
        attemptsKey = getResources().getString(R.string.attempts_key);
        correctKey = getResources().getString(R.string.correct_key);

        SharedPreferences difficultyPrefs = getSharedPreferences(

                getResources().getString(R.string.score_prefs_name), MODE_PRIVATE
        );

        dbHelper = new VocabularyDbHelper(
                this, dbName, tableName
        );

        difficulty = difficultyPrefs.getString(

                getResources().getString(R.string.game_difficulty), ""
        );

        // Only "easy" and "medium" are recognised. An empty or missing preference gets the
        // shortest limit, 15 s.
        if (difficulty.equals("easy")) {

            remainingTime = 120;

        } else if (difficulty.equals("medium")) {

            remainingTime = 45;

        } else {

            remainingTime = 15;
        }

        // The timer text is shown before the countdown thread starts, so the first frame is
        // already correct.
        updateTimeText();

        timerView.setText(timeText);

        // Must run after the buttons and questionView are found, because it writes their text.
        showNextQuestion();

        answerRecorder.resetTable();

        // The index passed to each listener is the button's position in shuffledOptions, 0 to 3.
        answerButton1.setOnClickListener(

                new NumberButtonClickListener(this, 0)
        );

        answerButton2.setOnClickListener(

                new NumberButtonClickListener(this, 1)
        );

        answerButton3.setOnClickListener(

                new NumberButtonClickListener(this, 2)
        );

        answerButton4.setOnClickListener(

                new NumberButtonClickListener(this, 3)
        );

        // Started last, so the first question and the timer view exist before the countdown runs.
        new Thread(new CountdownTask(this, 0)).start();
    }

    // Convert the remaining time in seconds into minutes and seconds,
    // and build the text string displayed in the timer view.
    public final void updateTimeText() {

        int totalSeconds = remainingTime;

        minutes = totalSeconds / 60;

        seconds = remainingTime % 60;

        if (seconds < 0) seconds = 0;

        timeText = "0" + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    // Handle an incorrect answer:
    // - update the attempt counter;
    // - subtract penalty time from the remaining time;
    // - refresh the timer display;
    // - finish the game if time is out.
    public final void onWrongAnswer() {

        attemptCount++;

        remainingTime -= 5;

        updateTimeText();

        timerView.setText(timeText);

        if (remainingTime <= 0) finishGame();
    }

    // Finish the game:
    // - save the score to SharedPreferences;
    // - insert the result into the database;
    // - start the statistics screen.
    public final void finishGame() {

        // Set first, so the round counts as over even before the stats screen opens.
        finished = 1;

        SharedPreferences score_pref = getSharedPreferences(

                statsPrefsName, MODE_PRIVATE
        );

        SharedPreferences.Editor statsEditor = score_pref.edit();

        statsEditor.putInt(attemptsKey, attemptCount);

        statsEditor.putInt(correctKey, correctCount);

        statsEditor.putInt("time", elapsedTime);

        // apply() writes asynchronously, so StatisticsActivity may start before the write reaches
        // disk.
        statsEditor.apply();

        // A difficulty equal to the R.string.blocks text ("easy") maps to "1" and one equal to
        // R.string.hills ("medium") maps to "2". Anything else maps to "3".
        new ResultsDatabaseHelper(

                this,

                getResources().getString(R.string.score_db),

                getResources().getString(R.string.score_db_correct)

        ).recordResult(

                "1",

                0,

                difficulty.equals(getResources().getString(R.string.blocks))

                        ? "1"
                        : difficulty.equals(getResources().getString(R.string.hills))
                        ? "2"
                        : "3",

                correctCount,
                attemptCount,
                elapsedTime
        );

        Intent statsIntent = new Intent(this, StatisticsActivity.class);

        startActivity(statsIntent);
    }

    // Load a new question and answer options from the database
    // and display them on screen.
    public final void showNextQuestion() {

        VocabularyDbHelper helper = dbHelper;

        ArrayList words = new ArrayList();

        Context context = helper.context;

        helper.db = SQLiteDatabase.openDatabase(

                context.getDatabasePath(helper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY
        );

        SharedPreferences rangePrefs = context.getSharedPreferences(helper.prefsName, MODE_PRIVATE);

        String rangeStart = rangePrefs.getString(helper.rangeStartKey, "");

        String rangeEnd = rangePrefs.getString(helper.rangeEndKey, "");

        int direction = context.getSharedPreferences(helper.directionPrefsName, MODE_PRIVATE).getInt(helper.directionKey, 0);

        String wordColumn = helper.translationColumn;

        String numberColumn = helper.foreignTextColumn;

        String tableName = helper.tableName;

        // The range values are concatenated unquoted. An empty preference leaves ">=" without an
        // operand, and rawQuery throws.
        helper.query = "SELECT [" + wordColumn + "], [" + numberColumn + "] from [" + tableName
                + "] WHERE [" + numberColumn + "] >=" + rangeStart
                + " AND [" + numberColumn + "] <= " + rangeEnd;

        // Grows by one per question and is never cleared here. Once every value in the range has
        // been asked, the query returns no row and the round ends.
        ArrayList usedValues = helper.words;

        // Exclude the values that were already asked
        for (int i = 0; i < usedValues.size(); i++) {

            helper.query = helper.query + " AND [" + numberColumn + "] != '" + (String) usedValues.get(i) + "'";
        }

        helper.query = helper.query + " ORDER BY RANDOM() LIMIT 1";

        Cursor questionCursor = helper.db.rawQuery(helper.query, null);

        while (questionCursor.moveToNext()) {

            String word = questionCursor.getString(questionCursor.getColumnIndexOrThrow(wordColumn));

            String number = questionCursor.getString(questionCursor.getColumnIndexOrThrow(numberColumn));

            // direction 0 puts the word first, so the word is the answer and the number is the
            // question. Otherwise the roles swap.
            if (direction == 0) {

                words.add(word);
                words.add(number);

            } else {

                words.add(number);
                words.add(word);
            }
        }

        questionCursor.close();

        if (words.isEmpty()) {

            helper.db.close();

            finishGame();

            return;
        }

        // The number is remembered so later questions exclude it; direction 1 holds it at index 0.
        usedValues.add((String) words.get(direction == 0 ? 1 : 0));

        // Pick three other rows as wrong answer options
        helper.query = "SELECT [" + wordColumn + "], [" + numberColumn + "] from [" + tableName
                + "] WHERE [" + numberColumn + "] >=" + rangeStart
                + " AND [" + numberColumn + "] <= " + rangeEnd
                + " AND [" + numberColumn + "] != '" + (String) words.get(direction == 0 ? 1 : 0)
                + "' ORDER BY RANDOM() LIMIT 3";

        // If fewer than three other rows fall in the range, wordList ends up shorter than 8 and
        // get(6) throws.
        Cursor optionsCursor = helper.db.rawQuery(helper.query, null);

        while (optionsCursor.moveToNext()) {

            String word = optionsCursor.getString(optionsCursor.getColumnIndexOrThrow(wordColumn));

            String number = optionsCursor.getString(optionsCursor.getColumnIndexOrThrow(numberColumn));

            if (direction == 0) {

                words.add(word);
                words.add(number);

            } else {

                words.add(number);
                words.add(word);
            }
        }

        optionsCursor.close();

        helper.db.close();

        wordList = words;

        // Only even indexes are answer texts: index 0 is the correct answer and 2, 4 and 6 are
        // wrong ones. The shuffle places the correct answer on a random button.
        shuffledOptions = new ArrayList();

        shuffledOptions.add((String) wordList.get(0));

        shuffledOptions.add((String) wordList.get(2));

        shuffledOptions.add((String) wordList.get(4));

        shuffledOptions.add((String) wordList.get(6));

        Collections.shuffle(shuffledOptions);

        // Index 1 is the other half of the question pair, shown as the prompt.
        questionView.setText((String) wordList.get(1));

        answerButton1.setText((String) shuffledOptions.get(0));

        answerButton2.setText((String) shuffledOptions.get(1));

        answerButton3.setText((String) shuffledOptions.get(2));

        answerButton4.setText((String) shuffledOptions.get(3));

        if (voiceEnabled == 1) speakQuestion();
    }

    // Handle a correct answer:
    // - update the number of correct answers;
    // - add bonus time;
    // - update the timer display;
    // - finish the game if time is out.
    public final void onCorrectAnswer() {

        correctCount++;

        // A correct answer adds 2 s.
        remainingTime += 2;

        updateTimeText();

        timerView.setText(timeText);

        if (remainingTime <= 0) finishGame();
    }

    // Announce the current question using TTS,
    // based on the selected speech mode.
    public final void speakQuestion() {

        SharedPreferences speechModePrefs = getSharedPreferences(

                getResources().getString(R.string.speech_pref), MODE_PRIVATE
        );

        int speechMode = speechModePrefs.getInt(

                getResources().getString(R.string.speech_pref_param), 0
        );

        // Mode 0 speaks index 0, the answer side of the pair. Any other mode speaks index 1, the
        // text shown in questionView.
        if (speechMode == 0) {

            speechEngine.speak((String) wordList.get(0));

        } else {

            speechEngine.speak((String) wordList.get(1));
        }
    }
}
