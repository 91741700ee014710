/*
 * Answer handler for the four choice buttons of a LearningNumbersActivity round; index 0 to 2 map
 * to answerButton1 to answerButton3 and any other index to answerButton4. Each click disables all
 * four buttons and records the answer. It judges the answer against wordList.get(0) unless the
 * round limit is already reached. The limit is 10 answers when difficulty equals addLabel, 20 for
 * subtractLabel and 30 otherwise. If correctCount plus attemptCount is still below the limit
 * afterwards, the next question is shown and the buttons are enabled again; otherwise finishGame
 * runs and the buttons stay disabled.
 */
package app.listeners;

import android.view.View;

import com.alritor.numbers.LearningNumbersActivity;

public final class NumberButtonClickListener implements View.OnClickListener {
    public final int index;
    public final LearningNumbersActivity activity;

    public NumberButtonClickListener(LearningNumbersActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String correctAnswer;

        switch (index) {
            // The four cases differ only in which button's text is read; a change to the flow must
            // be made in all four.
            case 0:
                // when the answerButton1 is pressed
                activity.answerButton1.setEnabled(false);
                // All four are disabled first, so no button takes a tap until the next question is
                // in place.
                activity.answerButton2.setEnabled(false);
                activity.answerButton3.setEnabled(false);
                activity.answerButton4.setEnabled(false);
                // wordList.get(0) is the expected answer and wordList.get(1) is passed along with
                // it. saveAnswer gets the untrimmed button text.
                activity.answerRecorder.saveAnswer(activity.answerButton1.getText().toString(), (String) activity.wordList.get(1), (String) activity.wordList.get(0));
                // difficulty is compared with equals, so it must not be null; addLabel selects the
                // 10-answer round.
                if (activity.difficulty.equals(activity.addLabel)) {
                    // When the sum already equals the limit, the click is recorded but not judged,
                    // so neither counter method runs. A sum above the limit, for example 11 here,
                    // is still judged and then ends the game below.
                    if (activity.correctCount + activity.attemptCount != 10) {
                        // Only the button text is trimmed, so the stored answer must match the
                        // text without its surrounding spaces; a button showing " 7 " matches a
                        // stored "7".
                        correctAnswer = activity.answerButton1.getText().toString().trim();
                        // This listener never changes the counters itself, so the limit check
                        // below relies on onCorrectAnswer or onWrongAnswer updating correctCount
                        // or attemptCount.
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // The sum is read again after judging. With 9 answers before the click and a
                    // handler raising the sum to 10, 10 < 10 fails and finishGame runs instead of
                    // an eleventh question.
                    if (activity.correctCount + activity.attemptCount < 10) {
                        // The next question is set up before the buttons are enabled again, so
                        // taps resume only once it is in place.
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        // finishGame runs with the buttons still disabled; nothing here enables
                        // them again.
                        activity.finishGame();
                    }

                } else if (activity.difficulty.equals(activity.subtractLabel)) {
                    // subtractLabel rounds end at 20 answers; judging and continuing mirror the
                    // addLabel branch.
                    if (activity.correctCount + activity.attemptCount != 20) {
                        correctAnswer = activity.answerButton1.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // With 19 answers before the click and the sum reaching 20, finishGame runs.
                    if (activity.correctCount + activity.attemptCount < 20) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                } else {
                    // Any other difficulty, including a label matching neither field, gets the
                    // 30-answer round.
                    if (activity.correctCount + activity.attemptCount != 30) {
                        correctAnswer = activity.answerButton1.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 30 the round continues; at 30 or above the game ends.
                    if (activity.correctCount + activity.attemptCount < 30) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                }

                break;

            // answerButton2 takes the same steps as case 0; this button's text is used for both
            // the recorded and the judged answer.
            case 1:
                // when the answerButton2 is pressed
                activity.answerButton1.setEnabled(false);
                activity.answerButton2.setEnabled(false);
                activity.answerButton3.setEnabled(false);
                activity.answerButton4.setEnabled(false);
                // The untrimmed text is recorded before the limit check, so a click that arrives
                // at the limit is still saved.
                activity.answerRecorder.saveAnswer(activity.answerButton2.getText().toString(), (String) activity.wordList.get(1), (String) activity.wordList.get(0));
                if (activity.difficulty.equals(activity.addLabel)) {
                    // At exactly 10 answers the click is only recorded; otherwise the trimmed text
                    // is judged.
                    if (activity.correctCount + activity.attemptCount != 10) {
                        correctAnswer = activity.answerButton2.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Continue below 10; otherwise end the game with the buttons left disabled.
                    if (activity.correctCount + activity.attemptCount < 10) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                } else if (activity.difficulty.equals(activity.subtractLabel)) {
                    // 20-answer round for subtractLabel.
                    if (activity.correctCount + activity.attemptCount != 20) {
                        correctAnswer = activity.answerButton2.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 20 the next question follows; at 20 or more, finishGame.
                    if (activity.correctCount + activity.attemptCount < 20) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                } else {
                    // 30-answer round for every other difficulty.
                    if (activity.correctCount + activity.attemptCount != 30) {
                        correctAnswer = this.activity.answerButton2.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Continue below 30; otherwise finishGame.
                    if (activity.correctCount + activity.attemptCount < 30) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }


                }
                break;



            // answerButton3 follows the same flow as the first two cases.
            case 2:
                // when the answerButton3 is pressed
                activity.answerButton1.setEnabled(false);
                activity.answerButton2.setEnabled(false);
                activity.answerButton3.setEnabled(false);
                activity.answerButton4.setEnabled(false);
                // The answer is recorded before judging, so saveAnswer also runs on a click that
                // arrives once the limit is reached.
                activity.answerRecorder.saveAnswer(activity.answerButton3.getText().toString(), (String) activity.wordList.get(1), (String) activity.wordList.get(0));
                if (activity.difficulty.equals(activity.addLabel)) {
                    // Exactly 10 skips judging; an overshoot such as 12 is still judged and then
                    // ends the game.
                    if (activity.correctCount + activity.attemptCount != 10) {
                        correctAnswer = activity.answerButton3.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Continue below 10; otherwise finishGame.
                    if (activity.correctCount + activity.attemptCount < 10) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }


                } else if (activity.difficulty.equals(activity.subtractLabel)) {
                    // 20-answer limit for subtractLabel.
                    if (activity.correctCount + activity.attemptCount != 20) {
                        correctAnswer = activity.answerButton3.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 20 the buttons come back with the next question.
                    if (activity.correctCount + activity.attemptCount < 20) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }


                } else {
                    // 30-answer limit for any other label.
                    if (activity.correctCount + activity.attemptCount != 30) {
                        correctAnswer = activity.answerButton3.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 30 continue; otherwise the round ends.
                    if (activity.correctCount + activity.attemptCount < 30) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }


                }

                break;

            // answerButton4 is reached for index 3 and for any index outside 0 to 2, so an
            // unexpected index still reads this button.
            default:
                // when the answerButton4 is pressed
                activity.answerButton1.setEnabled(false);
                activity.answerButton2.setEnabled(false);
                activity.answerButton3.setEnabled(false);
                activity.answerButton4.setEnabled(false);
                // Both wordList entries are cast to String here, so a non-String element throws
                // ClassCastException before any judging.
                activity.answerRecorder.saveAnswer(activity.answerButton4.getText().toString(), (String) activity.wordList.get(1), (String) activity.wordList.get(0));
                if (activity.difficulty.equals(activity.addLabel)) {
                    // The limit check and the judged text use the same button as the recorded
                    // answer.
                    if (activity.correctCount + activity.attemptCount != 10) {
                        correctAnswer = activity.answerButton4.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // At 10 or more the game ends and the buttons stay disabled.
                    if (activity.correctCount + activity.attemptCount < 10) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }


                } else if (activity.difficulty.equals(activity.subtractLabel)) {
                    // 20-answer round, with the same steps under the higher limit.
                    if (activity.correctCount + activity.attemptCount != 20) {
                        correctAnswer = activity.answerButton4.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 20, continue.
                    if (activity.correctCount + activity.attemptCount < 20) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                } else {
                    // 30-answer round for every label other than addLabel and subtractLabel.
                    if (activity.correctCount + activity.attemptCount != 30) {
                        correctAnswer = activity.answerButton4.getText().toString().trim();
                        if (correctAnswer.equals(activity.wordList.get(0))) {
                            activity.onCorrectAnswer();
                        } else {
                            activity.onWrongAnswer();
                        }
                    }

                    // Below 30 the buttons are enabled again with the next question; otherwise
                    // finishGame.
                    if (activity.correctCount + activity.attemptCount < 30) {
                        activity.showNextQuestion();
                        activity.answerButton1.setEnabled(true);
                        activity.answerButton2.setEnabled(true);
                        activity.answerButton3.setEnabled(true);
                        activity.answerButton4.setEnabled(true);
                    } else {
                        activity.finishGame();
                    }

                }
                break;
        }
    }
}
