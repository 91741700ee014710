/*
 * Runs a five-question number-sequence quiz. onCreate applies the saved or system night mode,
 * loads screen labels and a number-to-word list, then builds five arithmetic sequences of four
 * terms with a common step. The first three terms become prompts and the fourth becomes the
 * expected answer. The prompt and answer lists act as parallel queues: each non-empty submission
 * to checkAnswer records the attempt, counts it as right or wrong, and drops the head of every
 * queue. When the queues run out, the tallies go to shared preferences and a results database, and
 * the statistics screen opens.
 */
package com.alritor.numbers;

import app.listeners.LocalizationDbHelper;
import app.listeners.VocabularyDbHelper;
import app.listeners.ResultsDatabaseHelper;
import app.listeners.LogicTestsEditorListener;
import app.listeners.ActivityClickListener;
import app.listeners.AnswerDatabaseHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Random;

public class LogicTestsActivity extends AppCompatActivity {

    /**
     * wordsA to wordsD and indexesA to indexesD are parallel lists of five, filled together in
     * onCreate: entry i of the A lists is the smallest term of sequence i and the D lists hold the
     * largest, each as a word and as a number.
     */
    public final ArrayList wordsA = new ArrayList();
    public final ArrayList indexesA = new ArrayList();
    public final ArrayList wordsB = new ArrayList();
    public final ArrayList wordsC = new ArrayList();
    public final ArrayList wordsD = new ArrayList();
    public final ArrayList indexesB = new ArrayList();
    public final ArrayList indexesC = new ArrayList();
    public final ArrayList indexesD = new ArrayList();
    /**
     * Question queues consumed from the front by checkAnswer; all four are filled and emptied in
     * lockstep, so index 0 is always the current question.
     */
    public final ArrayList promptsFirst = new ArrayList();
    public final ArrayList promptsSecond = new ArrayList();
    public final ArrayList promptsThird = new ArrayList();
    public final ArrayList expectedAnswers = new ArrayList();
    public String feedbackMessage;
    public String feedbackTitle;
    public String listAssetA;
    public String listAssetB;
    /**
     * Question format read from preferences: 1 shows numbers and expects a word, 2 shows words and
     * expects digits, 3 shows words and expects a word.
     */
    public int modeIndex = 0;
    public String modeKey;
    public static final int MODE_NONE = 0;
    public String prefsName;
    public String titleKeyA;
    public String titleKeyB;
    /**
     * 1 when the system is in light mode, 2 for dark or undefined; used only as the default when
     * no theme is saved.
     */
    public int uiThemeMode;
    public EditText answerInput;
    public String currentInput = "";
    /**
     * Tallies of right and wrong submissions; empty inputs count as neither.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public TextView promptView;
    public TextView firstLabelView;
    public TextView hintView;
    public TextView titleView;
    public Button submitButton;

    /**
     * Sets the night mode before super.onCreate so the activity is created with it, then wires the
     * views and builds the questions; the first question is on screen when this returns.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences prefs = getSharedPreferences(getResources().getString(2131820787), MODE_PRIVATE);
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                uiThemeMode = 1;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                uiThemeMode = 2;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                uiThemeMode = 2;
                break;
        }
        // A saved 2 forces dark mode and any other saved value forces light, so the system mode
        // only matters while nothing is saved.
        int savedTheme = prefs.getInt(getResources().getString(2131820793), uiThemeMode);
        if (savedTheme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(bundle);
        setContentView(2131492899);

        this.promptView = (TextView) findViewById(2131296860);
        this.firstLabelView = (TextView) findViewById(2131296861);
        this.hintView = (TextView) findViewById(2131296862);
        this.titleView = (TextView) findViewById(2131296774);
        this.submitButton = (Button) findViewById(2131296374);
        this.answerInput = (EditText) findViewById(2131296467);
        // Focuses the answer field and toggles the soft keyboard so typing can start at once.
        this.answerInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
        this.answerInput.setOnEditorActionListener(new LogicTestsEditorListener(this));
        this.titleKeyA = getResources().getString(2131820580);
        this.titleKeyB = getResources().getString(2131820822);
        this.listAssetA = getResources().getString(2131820581);
        this.listAssetB = getResources().getString(2131820823);
        this.feedbackTitle = getResources().getString(2131820582);
        this.feedbackMessage = getResources().getString(2131820824);
        this.modeKey = getResources().getString(2131820779);
        this.prefsName = getResources().getString(2131820778);
        getResources().getString(2131820789);
        // Defaults to 0 when no mode has been saved.
        this.modeIndex = getSharedPreferences(this.prefsName, MODE_PRIVATE).getInt(this.modeKey, 0);
        getSharedPreferences(getResources().getString(2131820787), MODE_PRIVATE);

        LocalizationDbHelper localization = new LocalizationDbHelper(this, this.titleKeyA, this.titleKeyB);
        // Entry 0 is the title, entries 1 and 2 are alternative hints (modes 1 and 3 take entry 1,
        // others entry 2) and entry 3 is the button label.
        ArrayList localizations = localization.loadByLevel(false);
        this.titleView.setText((CharSequence) localizations.get(0));

        if (this.modeIndex == 3 || this.modeIndex == 1) {
            this.hintView.setHint((CharSequence) localizations.get(1));
        } else {
            this.hintView.setHint((CharSequence) localizations.get(2));
        }
        this.submitButton.setText((CharSequence) localizations.get(3));

        VocabularyDbHelper vocabulary = new VocabularyDbHelper(this, this.listAssetA, this.listAssetB);
        // Indexed by number, so wordList.get(n) is the word for n; the loop below reads indexes up
        // to 1000.
        ArrayList<String> wordList = vocabulary.loadPairs();

        // Sends the done action (6) to the field, which reaches the editor listener set above
        // while the question queues are still empty.
        this.answerInput.onEditorAction(6);
        Random rand = new Random();

        // Четыре числа с одинаковым шагом offset1: indexB, indexA, base - offset1, base
        for (int i = 0; i < 5; i++) {
            // base is 4..1000 and the step 1..base/4, so the smallest term, base - 3*step, is at
            // least base/4 and never below 1; e.g. base 100 with step 20 gives 40, 60, 80, 100,
            // and base 4 gives 1, 2, 3, 4.
            int base = rand.nextInt(997) + 4;
            int offset1 = rand.nextInt(base / 4) + 1;
            int indexA = (base - offset1) - offset1;
            int indexB = indexA - offset1;
            // The A lists take indexB, the smallest term, and the B lists take indexA.
            this.indexesA.add(indexB);
            this.wordsA.add(wordList.get(indexB));
            this.indexesB.add(indexA);
            this.wordsB.add(wordList.get(indexA));
            this.indexesC.add(base - offset1);
            this.wordsC.add(wordList.get(base - offset1));
            this.indexesD.add(base);
            this.wordsD.add(wordList.get(base));
        }

        // Mode 1: the first three terms as digits, the fourth term's word as the answer, with a
        // text keyboard (input type 1).
        if (this.modeIndex == 1) {
            for (int i = 0; i != 5; i++) {
                this.promptsFirst.add(((Integer) this.indexesA.get(i)).toString());
                this.promptsSecond.add(((Integer) this.indexesB.get(i)).toString());
                this.promptsThird.add(((Integer) this.indexesC.get(i)).toString());
                this.expectedAnswers.add(this.wordsD.get(i));
            }
            this.answerInput.setInputType(1);
        }

        // Mode 2: the first three terms as words, the fourth term as a digit string, so input type
        // 2 brings up the numeric keyboard.
        if (this.modeIndex == 2) {
            for (int i = 0; i != 5; i++) {
                this.promptsFirst.add(this.wordsA.get(i));
                this.promptsSecond.add(this.wordsB.get(i));
                this.promptsThird.add(this.wordsC.get(i));
                this.expectedAnswers.add(this.indexesD.get(i).toString());
            }
            this.answerInput.setInputType(2);
        }

        // Mode 3: words for both prompts and answer.
        if (this.modeIndex == 3) {
            for (int i = 0; i != 5; i++) {
                this.promptsFirst.add(this.wordsA.get(i));
                this.promptsSecond.add(this.wordsB.get(i));
                this.promptsThird.add(this.wordsC.get(i));
                this.expectedAnswers.add(this.wordsD.get(i));
            }
            this.answerInput.setInputType(1);
        }

        // Lets a long answer wrap onto more lines instead of scrolling sideways.
        this.answerInput.setMaxLines(Integer.MAX_VALUE);
        this.answerInput.setHorizontallyScrolling(false);
        // promptView, firstLabelView and hintView show the first, second and third term of the
        // current question.
        this.promptView.setText((CharSequence) this.promptsFirst.get(0));
        this.firstLabelView.setText((CharSequence) this.promptsSecond.get(0));
        this.hintView.setText((CharSequence) this.promptsThird.get(0));
        this.submitButton.setOnClickListener(new ActivityClickListener(0, this));
    }

    /**
     * Handles one submission for the question at index 0; empty input returns without recording,
     * counting or advancing.
     */
    public final void checkAnswer() {
        this.currentInput = this.answerInput.getText().toString();
        if (!this.currentInput.equals("")) {
            // The text recorded for the question, e.g. prompts 40, 60, 80 give " 40 ➨ 60 ➨ 80 ".
            String question = " " + this.promptsFirst.get(0) + " ➨ " + this.promptsSecond.get(0) + " ➨ " + this.promptsThird.get(0) + " ";
            String correctAnswer = (String) this.expectedAnswers.get(0);

            AnswerDatabaseHelper recorder = new AnswerDatabaseHelper(this, this.feedbackTitle, this.feedbackMessage);
            recorder.saveAnswer(this.currentInput, question, correctAnswer);

            // Exact, case-sensitive String match, so "100" and " 100" differ; in mode 2 the
            // expected answer is the digit string from Integer.toString.
            if (this.currentInput.equals(this.expectedAnswers.get(0))) {
                this.correctCount++;
            } else {
                this.wrongCount++;
            }

            // Removing index 0 from all four lists together keeps them aligned; after the fifth
            // answer they are empty.
            this.promptsFirst.remove(0);
            this.promptsSecond.remove(0);
            this.promptsThird.remove(0);
            this.expectedAnswers.remove(0);

            if (this.expectedAnswers.isEmpty()) {
                // Disabling the button stops further submissions once no questions remain.
                this.submitButton.setEnabled(false);
                String correctKey = getResources().getString(2131820790);
                String correctPrefKey = getResources().getString(2131820791);
                SharedPreferences prefs = getSharedPreferences(getResources().getString(2131820789), MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(correctPrefKey, this.correctCount);
                editor.putInt(correctKey, this.wrongCount);
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                editor.apply();

                ResultsDatabaseHelper resultDb = new ResultsDatabaseHelper(this, getResources().getString(2131820583),
                        getResources().getString(2131820825));
                resultDb.recordResult("4", 0, "0", this.correctCount, this.wrongCount, 0);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard again, the counterpart of the toggle made in onCreate.
                imm.toggleSoftInput(1, 0);
                Intent intent = new Intent(this, StatisticsActivity.class);
                // The statistics screen opens on top; this activity is not finished here.
                startActivity(intent);
            } else {
                // Shows the question that is now at index 0 and clears the field for the next
                // answer.
                this.promptView.setText((CharSequence) this.promptsFirst.get(0));
                this.firstLabelView.setText((CharSequence) this.promptsSecond.get(0));
                this.hintView.setText((CharSequence) this.promptsThird.get(0));
                this.answerInput.setText("");
            }
        }
    }
}
