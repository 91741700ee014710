/*
 * Routes button clicks from three screens into their logic. For kind 1 it drives the math quiz
 * from outside, through the activity's public fields. It treats columnOneValues, columnTwoValues
 * and answers as parallel queues whose heads form the current question. When the last question is
 * answered, it saves the tallies and opens the statistics screen. For kind 2 it opens the
 * right-and-wrong answers screen, either directly or by handing the intent to app's ad loader; any
 * kind other than 0 to 2 does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alritor.numbers.LogicTestsActivity;
import com.alritor.numbers.MathTestActivity;
import com.alritor.numbers.R;
import com.alritor.numbers.RightWrongAnswer;
import com.alritor.numbers.StatisticsActivity;

import java.util.Locale;

/**
 * Dispatches on kind, and target must be the type that kind casts to, or the click throws
 * ClassCastException: 0 LogicTestsActivity, 1 MathTestActivity, 2 StatisticsActivity.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((LogicTestsActivity) target).checkAnswer();
                break;
            case 1:
                MathTestActivity mta = (MathTestActivity) target;
                // Input is lowercased with Locale.ROOT and trimmed, so " 12 " becomes "12"; a
                // stored answer matches only if it is itself lowercase with no outer spaces.
                mta.currentInput = mta.answerInput.getText().toString().toLowerCase(Locale.ROOT).trim();
                // Blank input does nothing: no count, no save and no advance, so the same question
                // stays shown.
                if (!mta.currentInput.equals("")) {
                    // Builds the question text from the queue heads before they are removed; for
                    // example, heads 7 and 3 with operator + give " 7 + 3".
                    mta.lastAnswer = " " + mta.columnOneValues.get(0) + " " + mta.operatorText + " " + mta.columnTwoValues.get(0);
                    // Every non-blank submission is recorded with the typed answer, the question
                    // and the expected answer, whether it is right or wrong.
                    mta.answerRecorder.saveAnswer(mta.currentInput, mta.lastAnswer, (String) mta.answers.get(0));
                    if (mta.currentInput.equals(mta.answers.get(0))) {
                        ++mta.correctCount;
                    } else {
                        ++mta.wrongCount;
                    }

                    // Drops the answered question from all three queues together so their heads
                    // stay aligned; the lists must be the same length and non-empty on entry, or
                    // get(0) throws.
                    mta.columnOneValues.remove(0);
                    mta.columnTwoValues.remove(0);
                    mta.answers.remove(0);
                    if (!mta.answers.isEmpty()) {
                        mta.firstLabel.setText((CharSequence) mta.columnOneValues.get(0));
                        mta.secondLabel.setText((CharSequence) mta.columnTwoValues.get(0));
                        mta.answerInput.setText("");
                    } else {
                        // Last question answered: submit is disabled so no later click reaches the
                        // empty queues, then both tallies go into statsPrefsName under the
                        // resource-string keys.
                        mta.submitButton.setEnabled(false);
                        SharedPreferences prefs = mta.getSharedPreferences(mta.statsPrefsName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(mta.getResources().getString(R.string.falseAnswers), mta.wrongCount);
                        editor.putInt(mta.getResources().getString(R.string.trueAnswers), mta.correctCount);
                        editor.apply();
                        ResultsDatabaseHelper resultsDb = new ResultsDatabaseHelper(mta, mta.getResources().getString(R.string.resultDataBaseName), mta.getResources().getString(R.string.resultDataBaseTableName));
                        String levelString;
                        // Maps operationMode to a level code: segmentText gives "1", columnText
                        // gives "2", and any other mode gives "3".
                        levelString = mta.operationMode.equals(mta.getResources().getString(R.string.segmentText)) ? "1" : (mta.operationMode.equals(mta.getResources().getString(R.string.columnText)) ? "2" : "3");
                        // The first argument is fixed at "3" for this test and the last at 0.
                        resultsDb.recordResult("3", mta.difficulty, levelString, mta.correctCount, mta.wrongCount, 0);
                        InputMethodManager imm = (InputMethodManager) mta.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        mta.startActivity(new Intent(mta, StatisticsActivity.class));
                    }
                }
                break;
            case 2:
                StatisticsActivity sta = (StatisticsActivity)target;
                Intent intent = new Intent(sta, RightWrongAnswer.class);
                // On this branch an ad needs both a non-null adLoader and
                // apply_full_screen_interstitial set to 1; otherwise the screen opens at once.
                if (sta.getResources().getInteger(R.integer.apply_tablet_interstitial) == 1) {
                    if (sta.app.adLoader != null) {
                        if (sta.getResources().getInteger(R.integer.apply_full_screen_interstitial) == 1) {
                            // On the ad path the intent and this activity are parked on app and
                            // startActivity is not called here.
                            sta.app.launchIntent = intent;
                            sta.app.context = sta;
                            sta.app.adLoader.show(sta);
                        } else {
                            sta.startActivity(intent);
                        }
                    } else {
                        sta.startActivity(intent);
                    }
                } else if (sta.app.adLoader != null) {
                    if (sta.getResources().getInteger(R.integer.show_full_screen_interstitial) == 1) {
                        sta.app.launchIntent = intent;
                        sta.app.context = sta;
                        sta.app.adLoader.show(sta);
                    } else {
                        sta.startActivity(intent);
                    }
                } else {
                    sta.startActivity(intent);
                }
                break;
        }

    }
}
