/*
 * The helpers go from the start through the policy OK, the menu and range 1 - 10 to a difficulty,
 * optionally flipping a direction switch first. They answer by comparing button texts with element
 * 0 of the quiz's wordList, which holds the right answer. The tests check the questions and
 * options of a round, when each difficulty ends and the counts on the statistics screen. They also
 * check the icon of a restored range chooser and the direction switches.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Range, difficulty and direction, the quiz and its result. */
@RunWith(RobolectricTestRunner.class)
public class LearningNumbersTest {
	static final List<String> WORDS = Arrays.asList("one two three four five six seven eight nine ten".split(" "));
	static final List<String> NUMBERS = Arrays.asList("1 2 3 4 5 6 7 8 9 10".split(" "));

	/**
	 * direction is a switch's text, or null to keep the default Number -> word; difficulty is the
	 * text of the button that starts the quiz.
	 */
	static LearningNumbersActivity quiz(AppLauncher app, String direction, String difficulty) {
		app.start();
		app.step("tap:OK");
		app.step("tap:Learn numbers");
		app.step("tap:1 - 10");
		if (direction != null) {
			app.step("check:" + direction);
		}
		app.step("tap:" + difficulty);
		return (LearningNumbersActivity) app.top();
	}

	/** Taps the button that holds (or does not hold) the right answer of the shown question. */
	static void answer(AppLauncher app, LearningNumbersActivity quiz, boolean right) {
		for (Button button : new Button[] {quiz.answerButton1, quiz.answerButton2, quiz.answerButton3, quiz.answerButton4}) {
			// With right true the first button holding the right answer is tapped, with false the
			// first one that does not; if none qualifies, nothing is tapped and the quiz stays on
			// the same question.
			if (button.getText().toString().equals(quiz.wordList.get(0)) == right) {
				// (AppLauncher's "tap:" fails on this screen: the "Voice" label's generated id has no name.)
				button.performClick();
				app.settle(0);
				return;
			}
		}
	}

	static Set<String> options(LearningNumbersActivity quiz) {
		// A set, so a repeated option makes the size smaller than 4.
		return new HashSet<>(Arrays.asList(quiz.answerButton1.getText().toString(), quiz.answerButton2.getText().toString(),
				quiz.answerButton3.getText().toString(), quiz.answerButton4.getText().toString()));
	}

	@Test
	public void easyRoundOfOneToTenCountsRightAndWrong() {
		AppLauncher app = new AppLauncher();
		LearningNumbersActivity quiz = quiz(app, null, "Easy");
		Set<String> asked = new HashSet<>();
		for (int i = 0; i < 10; i++) {
			// Number -> word: the number of the range is asked, its word and three other words are offered.
			String number = quiz.questionView.getText().toString();
			asked.add(number);
			assertTrue(number, NUMBERS.contains(number));
			assertEquals(WORDS.get(NUMBERS.indexOf(number)), quiz.wordList.get(0));
			assertEquals(4, options(quiz).size());
			assertTrue(options(quiz).toString(), WORDS.containsAll(options(quiz)));
			// Only the second answer (i == 1) is wrong, which gives 9 right and 1 wrong at the
			// end.
			answer(app, quiz, i != 1);
			if (i < 2) {
				// After answer 0, correctCount is 1 and attemptCount 0; after the wrong answer 1,
				// both are 1.
				assertEquals(1, quiz.correctCount);
				assertEquals(i, quiz.attemptCount);
			}
		}
		// Easy ends after ten answers; no number was asked twice.
		assertEquals(new HashSet<>(NUMBERS), asked);
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("9", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
		assertEquals("1", ((TextView) app.top().findViewById(R.id.badnum)).getText().toString());
	}

	@Test
	public void mediumRoundOfOneToTenEndsOnceEachNumberIsAsked() {
		AppLauncher app = new AppLauncher();
		LearningNumbersActivity quiz = quiz(app, null, "Medium");
		for (int i = 0; i < 10; i++) {
			answer(app, quiz, true);
		}
		// Medium takes twenty answers, but the range holds ten numbers.
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("10", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
	}

	@Test
	public void restoredRangeChooserTakesTheLightSystemThemesIcons() {
		AppLauncher app = new AppLauncher();
		app.start();
		app.step("tap:OK");
		app.step("tap:Learn numbers");
		// restore opens the chooser directly, with night mode following the system, which
		// Robolectric reports as light by default, so the light theme's icon is expected.
		Activity chooser = app.restore(ChooseNumbersActivity.class);
		ImageView icon = chooser.findViewById(R.id.activity_numbers_choose_numbers_1_10_img_field);
		assertEquals(R.drawable.ic_numbers_chapter_101_grid_white_black, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hardQuizEndsWhenItsFifteenSecondsRunOut() {
		AppLauncher app = new AppLauncher();
		app.start();
		app.step("tap:OK");
		app.step("tap:Learn numbers");
		app.step("tap:1 - 10");
		app.step("tap:Hard");
		// 16000 ms of real time passes in 100 ms slices while the quiz's own clock runs; since
		// nothing is answered, both counts stay 0.
		app.step("wait:16000");
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("0", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
		assertEquals("0", ((TextView) app.top().findViewById(R.id.badnum)).getText().toString());
	}

	@Test
	public void wordToNumberSwitchAsksTheWord() {
		AppLauncher app = new AppLauncher();
		LearningNumbersActivity quiz = quiz(app, "Word -> number", "Easy");
		Set<String> asked = new HashSet<>();
		for (int i = 0; i < 10; i++) {
			// Word -> number: each word of the range once, its number among four different numbers.
			String word = quiz.questionView.getText().toString();
			asked.add(word);
			// In this direction element 0 of wordList holds the number, so the option buttons show
			// numbers.
			assertEquals(NUMBERS.get(WORDS.indexOf(word)), quiz.wordList.get(0));
			assertEquals(options(quiz).toString(), 4, options(quiz).size());
			assertTrue(options(quiz).toString(), NUMBERS.containsAll(options(quiz)));
			answer(app, quiz, true);
		}
		assertEquals(new HashSet<>(WORDS), asked);
		assertEquals("10", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());

		// The other switch turns the direction back (the screen opens with its left switch on).
		for (String step : new String[] {"back", "tap:Learn numbers", "tap:1 - 10", "check:Word -> number", "check:Number -> word",
				"tap:Easy"}) {
			app.step(step);
		}
		assertTrue(NUMBERS.contains(((LearningNumbersActivity) app.top()).questionView.getText().toString()));
		app.step("back");
	}
}
