/*
 * Plays the easy addition math test and checks three things: how answers are counted, which
 * theme's icons a restored operations screen uses, and what the answer review lists. start walks
 * the menus to the test, question reads the shown sum and checks it against numberWords and
 * answers, and answer types a reply and checks it. Every helper reads the activity's live fields,
 * so it must be called again after each checked answer. A round ends on the statistics screen
 * after five counted answers.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A math test (addition, digits shown, answer in words, easy) and its result; the review of its answers. */
@RunWith(RobolectricTestRunner.class)
public class MathTestsTest {

	/**
	 * These steps must run in menu order; the activity on top after the Easy step is returned as
	 * the test screen.
	 */
	static MathTestActivity start(AppLauncher app) {
		app.start();
		app.step("tap:OK");
		app.step("tap:Math test");
		app.step("tap:Addition");
		app.step("tap:3 + 4 = seven");
		app.step("tap:Easy");
		return (MathTestActivity) app.top();
	}

	/** The shown sum's question as the app records it, and its right answer checked against the sum. */
	static String[] question(MathTestActivity math) {
		// The two operands are read as digits; parseInt throws and fails the test if a label holds
		// anything else.
		int a = Integer.parseInt(math.firstLabel.getText().toString());
		int b = Integer.parseInt(math.secondLabel.getText().toString());
		assertEquals("+", math.operatorLabel.getText().toString());
		// The expected answer must be the word at index a + b of numberWords, which is indexed by
		// number.
		assertEquals(math.numberWords.get(a + b), math.answers.get(0));
		// For 3 + 4 this gives " 3 + 4", the word at index 7 and the word at index 8; the last one
		// is always a wrong answer, and index a + b + 1 must exist in the list.
		return new String[] {" " + a + " + " + b, (String) math.numberWords.get(a + b), (String) math.numberWords.get(a + b + 1)};
	}

	static void answer(AppLauncher app, String text) {
		// Typing and checking always run as a pair, so every call counts at most one answer.
		app.step("type:math_answer=" + text);
		app.step("tap:math_check");
	}

	@Test
	public void additionRoundChecksAnswersAndShowsCounts() {
		AppLauncher app = new AppLauncher();
		MathTestActivity math = start(app);
		String[] first = question(math);
		// An empty (blank) answer counts nothing and keeps the question.
		answer(app, "   ");
		assertEquals(0, math.correctCount + math.wrongCount);
		// The question rebuilt from the labels must match the one read before, so a blank check
		// leaves the sum in place.
		assertEquals(first[0], " " + math.firstLabel.getText() + " + " + math.secondLabel.getText());
		// The right word counts as right whatever its case and padding.
		answer(app, " " + first[1].toUpperCase() + " ");
		assertEquals(1, math.correctCount);
		assertEquals(0, math.wrongCount);
		// The word of another number counts as wrong.
		answer(app, question(math)[2]);
		assertEquals(1, math.correctCount);
		assertEquals(1, math.wrongCount);
		// After 1 right and 1 wrong, three right answers make five, which ends the round with 4
		// and 1 shown.
		for (int i = 0; i < 3; i++) {
			answer(app, question(math)[1]);
		}
		assertTrue(app.top() instanceof StatisticsActivity);
		assertEquals("4", ((TextView) app.top().findViewById(R.id.goodnum)).getText().toString());
		assertEquals("1", ((TextView) app.top().findViewById(R.id.badnum)).getText().toString());
	}

	@Test
	@Config(qualifiers = "night")
	public void restoredOperationsOnANightSystemTakeTheSavedLightThemesIcons() {
		AppLauncher app = new AppLauncher();
		// The saved light mode is committed before any further step, so screens restored later
		// read it.
		app.start().getSharedPreferences(app.top().getString(R.string.preferences_profile), 0).edit()
				.putInt(app.top().getString(R.string.app_theme), AppCompatDelegate.MODE_NIGHT_NO).commit();
		app.step("tap:OK");
		app.step("tap:Math test");
		// The operations screen is restored rather than reached by a tap, so it must take its
		// theme from the saved value and not from the night system.
		Activity operations = app.restore(MathTestsOperationsActivity.class);
		ImageView plus = operations.findViewById(R.id.plus);
		// plus_b is the icon expected under the saved light theme, even though the system is in
		// night mode.
		assertEquals(R.drawable.plus_b, shadowOf(plus.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void reviewListsEachAnswerWithQuestionAndRightAnswer() {
		AppLauncher app = new AppLauncher();
		MathTestActivity math = start(app);
		// Each row keeps the given answer, the question text and the right answer, in the order
		// the review shows them.
		String[][] rows = new String[5][];
		for (int i = 0; i < 5; i++) {
			String[] q = question(math);
			// The second answer is wrong: given, question, right answer.
			rows[i] = new String[] {i == 1 ? q[2] : q[1], q[0], q[1]};
			answer(app, rows[i][0]);
		}
		// (AppLauncher's "tap:Answers" fails here: the "Right" label's generated id has no name.)
		app.top().findViewById(R.id.btn).performClick();
		app.settle(0);
		assertTrue(app.top() instanceof RightWrongAnswer);
		RecyclerView list = app.top().findViewById(R.id.AnswersRecyclerView);
		assertEquals(5, list.getAdapter().getItemCount());
		for (int i = 0; i < 5; i++) {
			// Scrolling and then settling lays the row out, since findViewHolderForAdapterPosition
			// gives null for a position that is not laid out.
			list.scrollToPosition(i);
			app.settle(20);
			View row = list.findViewHolderForAdapterPosition(i).itemView;
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.answer_user)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.answer_question)).getText().toString());
			TextView right = row.findViewById(R.id.answer_right);
			// A wrong answer shows the right one below it; a right answer shows it once.
			assertEquals(i == 1 ? View.VISIBLE : View.GONE, right.getVisibility());
			// The right-answer view holds the right word even while it is GONE.
			assertEquals(rows[i][2], right.getText().toString());
		}
	}
}
