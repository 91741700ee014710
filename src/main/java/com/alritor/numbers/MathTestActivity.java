/*
 * Builds a five-question arithmetic quiz. The saved difficulty picks the operation (1 adds, 2
 * subtracts, 3 multiplies, 4 divides), and the saved operation-mode string picks the operand
 * ranges, with every operand and result kept from 0 to 1000 so it can index the number-to-word
 * list. onCreate also applies the night-mode preference and reads its screen texts straight from
 * the localization database. The answer mode then decides whether operands show as digits or words
 * and whether the answer is a word or digits. The first question is shown and the submit button
 * gets a listener built with code 1 and this activity.
 */
package com.alritor.numbers;

import app.listeners.LocalizationDbHelper;
import app.listeners.VocabularyDbHelper;
import app.listeners.ActivityClickListener;
import app.listeners.AnswerDatabaseHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Random;

public class MathTestActivity extends AppCompatActivity {
    /**
     * Six parallel lists of five, one entry per question: the result, left and right operand, each
     * as a number and as its word.
     */
    public final ArrayList resultWords = new ArrayList();
    public final ArrayList resultNumbers = new ArrayList();
    public final ArrayList leftWords = new ArrayList();
    public final ArrayList rightWords = new ArrayList();
    public final ArrayList leftNumbers = new ArrayList();
    public final ArrayList rightNumbers = new ArrayList();
    public String listAssetA;
    public String listAssetB;
    public String titleKeyA;
    public String titleKeyB;
    public String feedbackTitle;
    public String feedbackMessage;
    /**
     * Operator text shown between the operands, chosen by difficulty.
     */
    public String operatorText = "";
    public String currentInput = "";
    /**
     * Last computed result; for division it is the quotient, drawn first and then multiplied back
     * into the dividend.
     */
    public int lastResult;
    public int correctCount = 0;
    public int wrongCount = 0;
    public String statsPrefsName;
    public String prefsKey;
    /**
     * 1 to 4 select addition, subtraction, multiplication and division.
     */
    public int difficulty;
    /**
     * 1 shows digits and expects a word, 2 shows words and expects digits, 3 shows words and
     * expects a word.
     */
    public int answerMode;
    public String operationMode;
    public int themeMode;
    public Button submitButton;
    public AnswerDatabaseHelper answerRecorder;
    /**
     * Number words indexed by value, so numberWords.get(n) is the word for n; values built here
     * reach 1000.
     */
    public ArrayList numberWords = new ArrayList();
    /**
     * Localized texts: entry 0 is the answer hint, 1 the prompt label, 2 the button text.
     */
    public ArrayList promptWords = new ArrayList();
    /**
     * Display and answer queues of five, built from the parallel lists in the chosen answer mode.
     */
    public final ArrayList columnOneValues = new ArrayList();
    public final ArrayList columnTwoValues = new ArrayList();
    public final ArrayList answers = new ArrayList();
    public String lastAnswer = "";
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView operatorLabel;
    public TextView promptLabel;
    public EditText answerInput;

    /**
     * Back starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP (67108864) and does not call super, so
     * activities above an existing MainActivity in the task are cleared instead of this one simply
     * finishing.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
    }

    /**
     * A saved theme of 2 means dark and any other saved value light, with the system mode (light
     * 1, dark or undefined 2) as the default; it is set before super.onCreate so the activity is
     * created with it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences prefs = getSharedPreferences(getResources().getString(2131820787), MODE_PRIVATE);
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                themeMode = 1;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                themeMode = 2;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                themeMode = 2;
                break;
        }
        int savedTheme = prefs.getInt(getResources().getString(2131820793), themeMode);
        if (savedTheme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(bundle);
        setContentView(2131492901);

        this.listAssetA = getResources().getString(2131820581);
        this.listAssetB = getResources().getString(2131820823);
        this.titleKeyA = getResources().getString(2131820580);
        this.titleKeyB = getResources().getString(2131820822);
        this.feedbackTitle = getResources().getString(2131820582);
        this.feedbackMessage = getResources().getString(2131820824);
        this.prefsKey = getResources().getString(2131820776);
        getResources().getString(2131820787);
        this.statsPrefsName = getResources().getString(2131820789);
        String answerModeKey = getResources().getString(2131820796);
        String difficultyKey = getResources().getString(2131820773);
        this.submitButton = (Button) findViewById(2131296277);
        this.firstLabel = (TextView) findViewById(2131296679);
        this.secondLabel = (TextView) findViewById(2131296680);
        this.operatorLabel = (TextView) findViewById(2131296819);
        this.promptLabel = (TextView) findViewById(2131296856);
        this.answerInput = (EditText) findViewById(2131296465);
        // The answer mode comes from the preferences file named by prefsKey, while operationMode
        // and difficulty come from the preferences that hold the theme, with prefsKey used there
        // as a key; unset values give 0 or the empty string.
        this.answerMode = getSharedPreferences(this.prefsKey, MODE_PRIVATE).getInt(answerModeKey, 0);
        SharedPreferences stats = getSharedPreferences(getResources().getString(2131820787), MODE_PRIVATE);
        this.operationMode = stats.getString(this.prefsKey, "");
        this.difficulty = stats.getInt(difficultyKey, 0);

        VocabularyDbHelper wordDb = new VocabularyDbHelper(this, this.listAssetA, this.listAssetB);
        this.numberWords = wordDb.loadPairs();

        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, this.titleKeyA, this.titleKeyB);
        this.answerRecorder = new AnswerDatabaseHelper(this, this.feedbackTitle, this.feedbackMessage);

        // Загрузка подписей экрана из базы локализаций в зависимости от сохранённого режима
        Context context = localizationDb.context;
        // The localization helper's fields are filled directly: the database opens read-only at
        // the app's database path for dbName and is closed once the rows are read.
        localizationDb.db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(localizationDb.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        localizationDb.preferences = context.getSharedPreferences(localizationDb.statisticKey, MODE_PRIVATE);
        // The mode comes from the preferences named by statisticKey under modeKey, defaulting to
        // 0.
        localizationDb.mode = localizationDb.preferences.getInt(localizationDb.modeKey, 0);
        String tableName = localizationDb.tableName;
        // Modes 1 and 3 and mode 2 share two of the three keys and differ in the third; for any
        // other mode the query keeps whatever value it already held.
        if (localizationDb.mode != 1 && localizationDb.mode != 3) {
            if (localizationDb.mode == 2) {
                localizationDb.query = "SELECT * FROM [" + tableName
                        + "] WHERE [open_key_localization] IS 700032 OR [open_key_localization] IS 700030 OR [open_key_localization] IS 700033";
            }
        } else {
            localizationDb.query = "SELECT * FROM [" + tableName
                    + "] WHERE [open_key_localization] IS 700031 OR [open_key_localization] IS 700030 OR [open_key_localization] IS 700033";
        }
        Cursor cursor = localizationDb.db.rawQuery(localizationDb.query, null);
        ArrayList localizedTexts = new ArrayList();
        while (cursor.moveToNext()) {
            String localized;
            try {
                // getColumnIndexOrThrow throws when no column matches the language code, and the
                // catch then reads the en column instead.
                localized = cursor.getString(cursor.getColumnIndexOrThrow(localizationDb.languageCode));
            } catch (Exception e) {
                localized = cursor.getString(cursor.getColumnIndexOrThrow("en"));
            }
            localizedTexts.add(localized);
        }
        cursor.close();
        localizationDb.db.close();
        this.promptWords = localizedTexts;

        // Entries 1 and 2 fill the prompt label and the button; entry 0 becomes the input hint
        // below.
        this.promptLabel.setText((CharSequence) this.promptWords.get(1));
        this.submitButton.setText((CharSequence) this.promptWords.get(2));
        // Focuses the answer field and toggles the soft keyboard so typing can start at once.
        this.answerInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
        this.answerRecorder.resetTable();
        this.lastResult = 0;
        Random rand = new Random();
        // a and b live outside the loops, so if operationMode matches none of the three strings
        // they keep their previous values, 0 on the first pass.
        int a = 0, b = 0;

        // Addition: every pattern bounds a + b by 1000.
        if (this.difficulty == 1) {
            this.operatorText = getResources().getString(2131820574);
            for (int i = 0; i != 5; i++) {
                if (this.operationMode.equals(getResources().getString(2131820626))) {
                    int pattern = rand.nextInt(3);
                    if (pattern == 0) {
                        a = rand.nextInt(9) + 1;
                        b = rand.nextInt(9) + 1;
                    }
                    if (pattern == 1) {
                        a = rand.nextInt(90) + 10;
                        b = rand.nextInt(9) + 1;
                    }
                    if (pattern == 2) {
                        b = rand.nextInt(9) + 1;
                        // a runs from 100 to 1000 - b, e.g. b = 9 gives a up to 991 and a sum up
                        // to 1000.
                        a = rand.nextInt(901 - b) + 100;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820685))) {
                    int pattern = rand.nextInt(2);
                    if (pattern == 0) {
                        a = rand.nextInt(90) + 10;
                        b = rand.nextInt(90) + 10;
                    }
                    if (pattern == 1) {
                        b = rand.nextInt(90) + 10;
                        // Same bound with a two-digit b: a from 100 to 1000 - b.
                        a = rand.nextInt(901 - b) + 100;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820637))) {
                    // a is capped at 900 so the bound 901 - a stays at least 1; b then runs from
                    // 100 to 1000 - a, e.g. a = 900 forces b = 100 and a sum of 1000.
                    a = rand.nextInt(801) + 100;
                    b = rand.nextInt(901 - a) + 100;
                }
                this.lastResult = a + b;
                this.resultNumbers.add(this.lastResult);
                // The sum indexes numberWords directly, so it has to stay within the list.
                this.resultWords.add(this.numberWords.get(this.lastResult));
                this.leftNumbers.add(a);
                this.leftWords.add(this.numberWords.get(a));
                this.rightNumbers.add(b);
                this.rightWords.add(this.numberWords.get(b));
            }
        }

        // Subtraction: every pattern keeps b at most a, so the difference is never negative.
        if (this.difficulty == 2) {
            this.operatorText = getResources().getString(2131820820);
            for (int i = 0; i != 5; i++) {
                if (this.operationMode.equals(getResources().getString(2131820626))) {
                    int pattern = rand.nextInt(3);
                    if (pattern == 0) {
                        // range 0..7 gives a = range + 2 and b from 1 to range + 1, so a - b is 1
                        // to range + 1; e.g. range 3 gives a = 5, b 1..4, result 1..4.
                        int range = rand.nextInt(8);
                        b = rand.nextInt(range + 1) + 1;
                        a = range + 1 + 1;
                    }
                    if (pattern == 1) {
                        a = rand.nextInt(90) + 10;
                        b = rand.nextInt(9) + 1;
                    }
                    if (pattern == 2) {
                        // A three-digit a minus a one-digit b gives 91 to 999.
                        a = rand.nextInt(901) + 100;
                        b = rand.nextInt(9) + 1;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820685))) {
                    int pattern = rand.nextInt(2);
                    if (pattern == 0) {
                        // a = range + 10 and b from 10 to range + 10, so the difference is 0 to
                        // range; e.g. range 5 gives a = 15, b 10..15, result 0..5.
                        int range = rand.nextInt(90);
                        b = rand.nextInt(range + 1) + 10;
                        a = range + 10;
                    }
                    if (pattern == 1) {
                        a = rand.nextInt(901) + 100;
                        b = rand.nextInt(90) + 10;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820637))) {
                    // a = range + 101 and b from 100 to range + 100, so the difference is 1 to
                    // range + 1; e.g. range 0 gives 101 - 100 = 1.
                    int range = rand.nextInt(900);
                    a = range + 100 + 1;
                    b = rand.nextInt(range + 1) + 100;
                }
                this.lastResult = a - b;
                this.resultNumbers.add(this.lastResult);
                this.resultWords.add(this.numberWords.get(this.lastResult));
                this.leftNumbers.add(a);
                this.leftWords.add(this.numberWords.get(a));
                this.rightNumbers.add(b);
                this.rightWords.add(this.numberWords.get(b));
            }
        }

        // Multiplication: wherever a can be large, b is drawn up to 1000 / a so the product stays
        // within 1000.
        if (this.difficulty == 3) {
            this.operatorText = getResources().getString(2131820749);
            for (int i = 0; i != 5; i++) {
                if (this.operationMode.equals(getResources().getString(2131820626))) {
                    a = rand.nextInt(9) + 1;
                    b = rand.nextInt(9) + 1;
                }
                if (this.operationMode.equals(getResources().getString(2131820685))) {
                    int pattern = rand.nextInt(2);
                    if (pattern == 0) {
                        a = rand.nextInt(90) + 10;
                        b = rand.nextInt(9) + 1;
                    }
                    if (pattern == 1) {
                        a = rand.nextInt(901) + 100;
                        // Integer division bounds b, e.g. a = 334 gives 1000 / 334 = 2, b 1..2, a
                        // product of at most 668; a = 1000 forces b = 1.
                        b = rand.nextInt(1000 / a) + 1;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820637))) {
                    // a is 31..99; a = 31 gives b up to 32 and a product up to 992.
                    a = rand.nextInt(69) + 31;
                    b = rand.nextInt(1000 / a) + 1;
                }
                this.lastResult = a * b;
                this.resultNumbers.add(this.lastResult);
                this.resultWords.add(this.numberWords.get(this.lastResult));
                this.leftNumbers.add(a);
                this.leftWords.add(this.numberWords.get(a));
                this.rightNumbers.add(b);
                this.rightWords.add(this.numberWords.get(b));
            }
        }

        // Division: the quotient (lastResult) and the divisor b are drawn first, with the quotient
        // capped at limit / b for a limit of 10, 100 or 1000.
        if (this.difficulty == 4) {
            this.operatorText = getResources().getString(2131820625);
            for (int i = 0; i != 5; i++) {
                if (this.operationMode.equals(getResources().getString(2131820626))) {
                    int pattern = rand.nextInt(3);
                    if (pattern == 0) {
                        b = rand.nextInt(8) + 2;
                        // e.g. b = 2 allows quotients 1..5, so the dividend is at most 10.
                        this.lastResult = rand.nextInt(10 / b) + 1;
                    }
                    if (pattern == 1) {
                        b = rand.nextInt(90) + 10;
                        this.lastResult = rand.nextInt(100 / b) + 1;
                    }
                    if (pattern == 2) {
                        b = rand.nextInt(8) + 2;
                        this.lastResult = rand.nextInt(100 / b) + 1;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820685))) {
                    int pattern = rand.nextInt(2);
                    if (pattern == 0) {
                        b = rand.nextInt(8) + 2;
                        this.lastResult = rand.nextInt(1000 / b) + 1;
                    }
                    if (pattern == 1) {
                        b = rand.nextInt(901) + 100;
                        this.lastResult = rand.nextInt(1000 / b) + 1;
                    }
                }
                if (this.operationMode.equals(getResources().getString(2131820637))) {
                    b = rand.nextInt(90) + 10;
                    // e.g. b = 37 gives 1000 / 37 = 27, quotients 1..27, a dividend of at most
                    // 999.
                    this.lastResult = rand.nextInt(1000 / b) + 1;
                }
                // Делимое получается умножением частного на делитель, чтобы деление было без остатка
                int numerator = this.lastResult;
                // denominator holds the dividend, quotient times divisor, which cannot exceed the
                // limit used above; the left lists get it and the result lists get the quotient.
                int denominator = numerator * b;
                this.resultNumbers.add(numerator);
                this.resultWords.add(this.numberWords.get(this.lastResult));
                this.leftNumbers.add(denominator);
                this.leftWords.add(this.numberWords.get(denominator));
                this.rightNumbers.add(b);
                this.rightWords.add(this.numberWords.get(b));
            }
        }

        // Answer mode 1: operands as digits, the result's word as the answer, with a text keyboard
        // (input type 1).
        if (this.answerMode == 1) {
            for (int i = 0; i != 5; i++) {
                this.columnOneValues.add(((Integer) this.leftNumbers.get(i)).toString());
                this.columnTwoValues.add(((Integer) this.rightNumbers.get(i)).toString());
                this.answers.add(this.resultWords.get(i));
            }
            this.answerInput.setHint((CharSequence) this.promptWords.get(0));
            this.answerInput.setInputType(1);
        }

        // Mode 2: operand words, the result as a digit string (for division, the quotient), with
        // the numeric keyboard (input type 2).
        if (this.answerMode == 2) {
            for (int i = 0; i != 5; i++) {
                this.columnOneValues.add(this.leftWords.get(i));
                this.columnTwoValues.add(this.rightWords.get(i));
                this.answers.add(((Integer) this.resultNumbers.get(i)).toString());
            }
            this.answerInput.setHint((CharSequence) this.promptWords.get(0));
            this.answerInput.setInputType(2);
        }

        // Mode 3: words for the operands and the result.
        if (this.answerMode == 3) {
            for (int i = 0; i != 5; i++) {
                this.columnOneValues.add(this.leftWords.get(i));
                this.columnTwoValues.add(this.rightWords.get(i));
                this.answers.add(this.resultWords.get(i));
            }
            this.answerInput.setHint((CharSequence) this.promptWords.get(0));
            this.answerInput.setInputType(1);
        }

        // Lets a long answer wrap onto more lines instead of scrolling sideways.
        this.answerInput.setMaxLines(Integer.MAX_VALUE);
        this.answerInput.setHorizontallyScrolling(false);
        // Shows the first question; the operator label holds the text chosen by difficulty.
        this.firstLabel.setText((CharSequence) this.columnOneValues.get(0));
        this.secondLabel.setText((CharSequence) this.columnTwoValues.get(0));
        this.operatorLabel.setText(this.operatorText);
        this.submitButton.setOnClickListener(new ActivityClickListener(1, this));
    }
}
