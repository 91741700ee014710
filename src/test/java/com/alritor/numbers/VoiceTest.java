/*
 * Opens the easy 1 - 10 learning quiz and checks that its voice button stores a flag in the
 * voiceprefs preferences. That flag decides whether each new question's word is spoken.
 * answerRight clicks whichever of the four buttons shows the quiz's first wordList entry, so the
 * quiz moves on and the spoken text can be compared with the new question.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The learning quiz's voice toggle and its spoken question. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
	private final AppLauncher app = new AppLauncher();

	private void answerRight(LearningNumbersActivity quiz) {
		for (int id : new int[] {R.id.button_answer1, R.id.button_answer2, R.id.button_answer3, R.id.button_answer4}) {
			Button button = quiz.findViewById(id);
			// The first wordList entry is the right answer; the loop stops at the first button
			// showing it.
			if (button.getText().toString().equals(quiz.wordList.get(0))) {
				button.performClick();
				app.settle(0);
				return;
			}
		}
		// No button matched, so the quiz shows no right answer and the test fails here.
		throw new AssertionError("no right answer shown");
	}

	@Test
	public void voiceToggleIsStoredAndDecidesWhetherTheQuestionIsSpoken() {
		app.start();
		app.step("tap:OK");
		app.step("tap:Learn numbers");
		app.step("tap:1 - 10");
		app.step("tap:Easy");
		LearningNumbersActivity quiz = (LearningNumbersActivity) app.top();
		ShadowTextToSpeech tts = shadowOf(quiz.speechEngine.tts);
		// Voice is on when the quiz opens, so the first question's word is spoken at once.
		assertEquals(quiz.wordList.get(0), tts.getLastSpokenText());

		SharedPreferences voice = quiz.getSharedPreferences("voiceprefs", 0);
		quiz.findViewById(R.id.voice_button).performClick();
		// The default of -1 tells a missing key apart from a stored 0, so this proves the first
		// tap wrote the off flag.
		assertEquals(0, voice.getInt("voice", -1));
		answerRight(quiz);
		// With voice off, the new question's word is not the last spoken text.
		assertNotEquals(quiz.wordList.get(0), tts.getLastSpokenText());

		quiz.findViewById(R.id.voice_button).performClick();
		// A second tap stores 1, and the next question is spoken again.
		assertEquals(1, voice.getInt("voice", -1));
		answerRight(quiz);
		assertEquals(quiz.wordList.get(0), tts.getLastSpokenText());
		app.step("back");
	}
}
