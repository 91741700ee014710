/*
 * Runs one fast test over the range 1 - 10, answering the first question right and the next nine
 * wrong, and expects the statistics screen to show 1 right and 9 wrong.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fast test counts a right pick as right and a wrong pick as wrong, up to the result. */
@RunWith(RobolectricTestRunner.class)
public class FastTestsTest {

	@Test
	public void rightAndWrongPicksAreCountedAsSuch() {
		AppLauncher app = new AppLauncher();
		app.start();
		app.step("tap:OK");
		app.step("tap:Fast test");
		app.step("tap:1 - 10");
		FastTestsActivity fast = (FastTestsActivity) app.top();
		for (int i = 0; i < 10; i++) {
			// The right word is the one of the number shown.
			String number = fast.questionView.getText().toString();
			assertTrue(number, LearningNumbersTest.NUMBERS.contains(number));
			// NUMBERS and WORDS of LearningNumbersTest pair each number with its word by index,
			// for example "3" with "three".
			String word = LearningNumbersTest.WORDS.get(LearningNumbersTest.NUMBERS.indexOf(number));
			Button pick = null;
			for (Button button : new Button[] {fast.choice1Button, fast.choice2Button, fast.choice3Button, fast.choice4Button}) {
				// On question 0 a button whose text equals the word is picked, afterwards one
				// whose text differs; when several buttons qualify, the last one wins.
				if (button.getText().toString().equals(word) == (i == 0)) {
					pick = button;
				}
			}
			pick.performClick();
			app.settle(0);
			if (i < 2) {
				assertEquals(1, fast.correctCount);
				assertEquals(i, fast.wrongCount);
			}
		}
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("1", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
		assertEquals("9", ((TextView) app.top().findViewById(R.id.badnum)).getText().toString());
	}
}
