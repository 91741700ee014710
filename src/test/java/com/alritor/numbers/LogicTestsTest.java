/*
 * Plays one round of the logic test from the main menu to the statistics screen and checks how
 * each answer is counted. shownRow reads the three numbers on screen and checks that they rise by
 * one equal step. It then takes the answer the activity expects, so every typed answer comes from
 * live state rather than fixed text. The steps must run in this order: an empty check, a right
 * answer sent with the Done key, a wrong one, then three right ones, the last of which ends the
 * round.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logic test (level "digits shown, answer in words"), its check and its result. */
@RunWith(RobolectricTestRunner.class)
public class LogicTestsTest {

	/** The shown row rises by one step; returns the right answer the app expects. */
	static String shownRow(LogicTestsActivity logic) {
		// parseInt throws if a view holds anything but digits, which fails the test; for example,
		// 4, 6 and 8 pass the next check because 6 - 4 equals 8 - 6.
		int a = Integer.parseInt(logic.promptView.getText().toString());
		int b = Integer.parseInt(logic.firstLabelView.getText().toString());
		int c = Integer.parseInt(logic.hintView.getText().toString());
		assertTrue(a + " " + b + " " + c, a < b && b - a == c - b);
		// The first entry of expectedAnswers is taken as the right answer to the row now shown.
		return (String) logic.expectedAnswers.get(0);
	}

	@Test
	public void levelRoundChecksAnswersAndShowsCounts() {
		AppLauncher app = new AppLauncher();
		app.start();
		app.step("tap:OK");
		app.step("tap:Logic test");
		app.step("tap:1, 2, 3 x four");
		LogicTestsActivity logic = (LogicTestsActivity) app.top();
		String first = logic.promptView.getText().toString();
		String right = shownRow(logic);
		// The right answer must be letters, spaces or hyphens only, such as "twenty-one", so the
		// level asks for words and not digits.
		assertTrue(right, right.matches("[a-z -]+"));

		// An empty answer (also the Done that onCreate sends) counts nothing and keeps the row.
		app.step("tap:logic_check");
		assertEquals(0, logic.correctCount + logic.wrongCount);
		assertEquals(first, logic.promptView.getText().toString());

		// The keyboard's Done checks like the button: the right word counts as right.
		app.step("type:logic_answer=" + right);
		// The Done action goes straight to the field rather than through a step, and settle(0)
		// runs before the counts are read.
		logic.answerInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		app.settle(0);
		assertEquals(1, logic.correctCount);
		assertEquals(0, logic.wrongCount);

		// Another answer counts as wrong and moves on.
		app.step("type:logic_answer=" + shownRow(logic) + "s");
		app.step("tap:logic_check");
		assertEquals(1, logic.correctCount);
		assertEquals(1, logic.wrongCount);

		// With 1 right and 1 wrong so far, three more right answers make five, after which the
		// statistics screen shows 4 and 1.
		for (int i = 0; i < 3; i++) {
			// shownRow is read again on each pass because every checked answer brings a new row.
			app.step("type:logic_answer=" + shownRow(logic));
			app.step("tap:logic_check");
		}
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("4", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
		assertEquals("1", ((TextView) app.top().findViewById(R.id.badnum)).getText().toString());
	}
}
