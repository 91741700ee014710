/*
 * Handles a tap on one of four answer buttons in a quiz of ten answers run by FastTestsActivity.
 * Each listener is bound to one button through its choice index. On tap it disables all four
 * buttons, passes the chosen text and the current question values to the activity's
 * answerRecorder, and updates the activity's correct and wrong counters. While fewer than ten
 * answers are counted it loads the next question and re-enables the buttons; the tenth answer
 * calls saveResults instead. All state lives on the activity, which this class reads and changes
 * directly.
 */
package app.listeners;

import android.view.View;

import com.alritor.numbers.FastTestsActivity;

public final class AnswerClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select choice1Button to choice3Button; any other value falls to the default
     * branch and uses choice4Button.
     */
    public final int choice;
    public final FastTestsActivity activity;

    public AnswerClickListener(FastTestsActivity activity, int choice) {
        this.choice = choice;
        this.activity = activity;
    }

    /**
     * The four branches differ only in which button's text is read as the answer.
     */
    @Override
    public void onClick(View v) {
        switch (choice) {
            case 0:
                // Disabling every button first keeps further taps from being handled while this
                // answer is processed and the next question is loaded.
                activity.choice1Button.setEnabled(false);
                activity.choice2Button.setEnabled(false);
                activity.choice3Button.setEnabled(false);
                activity.choice4Button.setEnabled(false);
                // The answer is recorded before the counters are checked, passing element 1 and
                // then element 0 of questionValues; element 0 is also the value the button text is
                // compared with below.
                activity.answerRecorder.saveAnswer(activity.choice1Button.getText().toString(), (String) activity.questionValues.get(1), (String) activity.questionValues.get(0));
                // Counting stops once the total reaches ten, so no tap can push correctCount plus
                // wrongCount past ten.
                if (activity.wrongCount + activity.correctCount != 10) {
                    if (activity.choice1Button.getText().equals(activity.questionValues.get(0))) {
                        activity.correctCount += 1;
                    } else {
                        activity.wrongCount += 1;
                    }
                }
                // Example: with 7 correct and 2 wrong, a tenth tap makes the total 10, so
                // saveResults runs and the buttons stay disabled; with a total below 10 the next
                // question is loaded first and only then are the buttons enabled again.
                if (activity.wrongCount+activity.correctCount < 10 ) {
                    activity.loadQuestion();
                    activity.choice1Button.setEnabled(true);
                    activity.choice2Button.setEnabled(true);
                    activity.choice3Button.setEnabled(true);
                    activity.choice4Button.setEnabled(true);
                }
                else {
                    activity.saveResults();
                }
                break;

            // Same steps as case 0, reading choice2Button.
            case 1:
                activity.choice1Button.setEnabled(false);
                activity.choice2Button.setEnabled(false);
                activity.choice3Button.setEnabled(false);
                activity.choice4Button.setEnabled(false);
                activity.answerRecorder.saveAnswer(activity.choice2Button.getText().toString(), (String) activity.questionValues.get(1), (String) activity.questionValues.get(0));
                if (activity.wrongCount + activity.correctCount != 10) {
                    if (activity.choice2Button.getText().equals(activity.questionValues.get(0))) {
                        activity.correctCount += 1;
                    } else {
                        activity.wrongCount += 1;
                    }
                }
                if (activity.wrongCount + activity.correctCount < 10) {
                    activity.loadQuestion();
                    activity.choice1Button.setEnabled(true);
                    activity.choice2Button.setEnabled(true);
                    activity.choice3Button.setEnabled(true);
                    activity.choice4Button.setEnabled(true);
                } else {
                    activity.saveResults();
                }
                break;

            // Same steps, reading choice3Button.
            case 2:
                activity.choice1Button.setEnabled(false);
                activity.choice2Button.setEnabled(false);
                activity.choice3Button.setEnabled(false);
                activity.choice4Button.setEnabled(false);
                activity.answerRecorder.saveAnswer(activity.choice3Button.getText().toString(), (String) activity.questionValues.get(1), (String) activity.questionValues.get(0));
                if (activity.wrongCount + activity.correctCount != 10) {
                    if (activity.choice3Button.getText().equals(activity.questionValues.get(0))) {
                        activity.correctCount += 1;
                    } else {
                        activity.wrongCount += 1;
                    }
                }

                if (activity.wrongCount + activity.correctCount < 10) {
                    activity.loadQuestion();
                    activity.choice1Button.setEnabled(true);
                    activity.choice2Button.setEnabled(true);
                    activity.choice3Button.setEnabled(true);
                    activity.choice4Button.setEnabled(true);
                } else {
                    activity.saveResults();
                }
                break;

            // Covers choice 3 and any other index, reading choice4Button.
            default:
                activity.choice1Button.setEnabled(false);
                activity.choice2Button.setEnabled(false);
                activity.choice3Button.setEnabled(false);
                activity.choice4Button.setEnabled(false);
                activity.answerRecorder.saveAnswer(activity.choice4Button.getText().toString(), (String) activity.questionValues.get(1), (String) activity.questionValues.get(0));
                if (activity.wrongCount + activity.correctCount != 10) {
                    if (activity.choice4Button.getText().equals(activity.questionValues.get(0))) {
                        activity.correctCount += 1;
                    } else {
                        activity.wrongCount += 1;
                    }
                }
                if (activity.wrongCount + activity.correctCount < 10) {
                    activity.loadQuestion();
                    activity.choice1Button.setEnabled(true);
                    activity.choice2Button.setEnabled(true);
                    activity.choice3Button.setEnabled(true);
                    activity.choice4Button.setEnabled(true);
                } else {
                    activity.saveResults();
                }
                break;
        }
    }
}
