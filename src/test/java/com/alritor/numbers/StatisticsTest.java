/*
 * Records results through ResultsDatabaseHelper and checks what the statistics screens and
 * loadStats report for them. One test walks from Main through StatisticChoose to the per-level
 * tabs and reads three value views through shown and text. Another restores screens under light
 * and night settings and checks which drawables they use. A third traces how rows with matching
 * keys add up in the loadStats totals. The helpers always read the current top activity, so each
 * call reflects the screen after the last step.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.listeners.ResultsDatabaseHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main -> StatisticChoose -> FullStat, and the results table's totals under it. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private final AppLauncher app = new AppLauncher();

	/**
	 * Gives the texts of the three value views, in order, from whatever screen is on top.
	 */
	private List<String> shown() {
		return Arrays.asList(text(R.id.valueView1), text(R.id.valueView2), text(R.id.valueView3));
	}

	private String text(int id) {
		return ((TextView) app.top().findViewById(id)).getText().toString();
	}

	@Test
	public void fullStatShowsRecordedTotalsPerLevelAndOperation() {
		app.start();
		app.step("tap:OK");
		// The helper is built with null names, yet the rows it records are the ones the statistics
		// screens show below.
		ResultsDatabaseHelper results = new ResultsDatabaseHelper(app.top(), null, null);
		results.recordResult("1", 0, "1", 3, 1, 40);
		results.recordResult("1", 0, "2", 5, 2, 30);
		// Two "1" rows differ in their third argument and one "3" row follows, so each tab and
		// screen has its own numbers.
		results.recordResult("3", 3, "2", 7, 1, 0);

		app.step("tap:Statistics");
		app.step("tap:Learn numbers");
		// The first tab shows the ("1", 0, "1") row as 3 right, 1 wrong and 40.
		assertEquals(Arrays.asList("3", "1", "40"), shown());
		app.step("tap:tabButton2");
		assertEquals(Arrays.asList("5", "2", "30"), shown());
		app.step("tap:tabButton3");
		// A tab with no recorded row shows a single space in each view, not zero or empty text.
		assertEquals(Arrays.asList(" ", " ", " "), shown());

		app.step("back");
		app.step("tap:Math test");
		// The math screen opens on a view with no data before the tab and menu are chosen.
		assertEquals(" ", text(R.id.valueView1));
		app.step("tap:tabButton3");
		app.step("tap:menuButton2");
		// The third tab under the second menu button shows the ("3", 3, "2") row's 7 and 1.
		assertEquals(Arrays.asList("7", "1"), shown().subList(0, 2));
	}

	@Test
	public void restoredScreensTakeTheColoursOfTheThemeTheyApply() {
		// A light system and no saved theme: the light theme.
		app.start();
		Activity result = app.restore(StatisticsActivity.class);
		// With a light system and no saved theme, the result screen's count uses the shapeborderst
		// background.
		assertEquals(R.drawable.shapeborderst, shadowOf(result.findViewById(R.id.goodnum).getBackground()).getCreatedFromResId());

		// A night system and a saved light theme: the light theme.
		RuntimeEnvironment.setQualifiers("+night");
		result.getSharedPreferences(result.getString(R.string.preferences_profile), 0).edit()
				.putInt(result.getString(R.string.app_theme), AppCompatDelegate.MODE_NIGHT_NO).commit();
		ImageView minus = app.restore(StatisticChoose.class).findViewById(R.id.operation1);
		// stat_minus_b is the icon expected under the light theme.
		assertEquals(R.drawable.stat_minus_b, shadowOf(minus.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void recordAccumulatesPerKeyAndLoadStatsTotalsPerMode() {
		Context context = RuntimeEnvironment.getApplication();
		String db = context.getString(R.string.databaseName);
		String table = context.getString(R.string.tableName);
		ResultsDatabaseHelper results = new ResultsDatabaseHelper(context, db, table);
		// The first two calls share (test "1", 0, "2", time 40), so they merge into one row of 5
		// right and 3 wrong; the third call, with time 15, gets a row of its own.
		results.recordResult("1", 0, "2", 3, 1, 40);
		results.recordResult("1", 0, "2", 2, 2, 40);
		results.recordResult("1", 0, "2", 1, 0, 15);
		results.recordResult("3", 4, "1", 2, 3, 0);
		results.recordResult("3", 4, "2", 5, 0, 0);
		results.recordResult("3", 1, "1", 9, 9, 0);
		results.recordResult("4", 0, "0", 1, 2, 0);
		results.recordResult("4", 0, "0", 4, 0, 0);

		// Same (test, operation, level, time): one row, its counts added; another time: a row of its own.
		results.loadStats(db, table, 1, 2, 0);
		// loadStats totals both rows as 3 + 2 + 1 = 6 right, 1 + 2 + 0 = 3 wrong and 40 + 15 = 55,
		// after "1" and "2".
		assertEquals(Arrays.asList("1", "2", "6", "3", "55"), results.getResults());
		results.loadStats(db, table, 1, 1, 0);
		// No row matches these arguments, so the results list is empty rather than zeros.
		assertEquals(Collections.emptyList(), results.getResults());
		results.loadStats(db, table, 3, 4, 1);
		// Only the ("3", 4, "1") row is counted here, giving 2 and 3; the ("3", 4, "2") and ("3",
		// 1, "1") rows are left out.
		assertEquals(Arrays.asList("3", "4", "1", "2", "3"), results.getResults());
		results.loadStats(db, table, 4, 0, 0);
		// Both "4" rows add to 1 + 4 = 5 and 2 + 0 = 2, and this mode lists only three values.
		assertEquals(Arrays.asList("4", "5", "2"), results.getResults());
		results.loadStats(db, table, 2, 0, 0);
		assertEquals(Collections.emptyList(), results.getResults());
	}
}
