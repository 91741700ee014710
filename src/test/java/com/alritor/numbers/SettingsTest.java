/*
 * Checks the Settings screen reached from the main menu: its theme switch stores the other night
 * mode, and the recreated menu applies it. It also checks what a restored Settings screen stores
 * when no theme is saved, and that the reset dialog's No keeps recorded statistics while Yes
 * empties them. Each test gets its own AppLauncher from the field. flipThemeAndReturn must start
 * on the main menu, because it taps Settings and then goes back.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import app.listeners.ResultsDatabaseHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main -> Settings: the theme switches and the reset dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * JUnit builds a new instance for each test method, so no launcher state is shared between
	 * tests.
	 */
	private final AppLauncher app = new AppLauncher();

	/** Flips the theme in Settings, goes back and checks what the re-created main menu applies. */
	private void flipThemeAndReturn(int stored, int uiNight) {
		Activity before = app.top();
		app.step("tap:Settings");
		app.step("check:switch2");
		// The stored mode is read from the R.string.settings key in the preferences named by
		// R.string.main; 0 means nothing was stored.
		assertEquals(stored, app.top().getSharedPreferences(app.top().getString(R.string.main), 0)
				.getInt(app.top().getString(R.string.settings), 0));
		app.step("back");
		// A different activity object proves the menu was recreated for the new theme and not
		// reused.
		assertNotSame(before, app.top());
		assertEquals(MainActivity.class, app.top().getClass());
		assertEquals(stored, AppCompatDelegate.getDefaultNightMode());
		// Masking uiMode with UI_MODE_NIGHT_MASK leaves only the night bits, so other
		// configuration bits do not affect the check.
		assertEquals(uiNight, app.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
	}

	@Test
	public void themeIsStoredAndAppliedToTheMenuOnReturn() {
		app.start();
		app.step("tap:OK");
		// The first start is dark; each switch change stores the other theme.
		flipThemeAndReturn(AppCompatDelegate.MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_NO);
		flipThemeAndReturn(AppCompatDelegate.MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_YES);
	}

	@Test
	public void restoredOnALightSystemWithNoSavedThemeSwitchesToDark() {
		app.start();
		// Settings is restored straight after start with no OK step, on a light system with
		// nothing saved, so one check must store the dark mode.
		app.restore(SettingsActivity.class);
		app.step("check:switch2");
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.top().getSharedPreferences(app.top().getString(R.string.main), 0)
				.getInt(app.top().getString(R.string.settings), 0));
	}

	@Test
	public void resetDialogYesEmptiesStatisticsNoKeepsThem() {
		app.start();
		app.step("tap:OK");
		String db = app.top().getString(R.string.databaseName);
		String table = app.top().getString(R.string.tableName);
		// One result is recorded before the dialog opens, so the No and Yes steps have something
		// to keep or remove.
		ResultsDatabaseHelper results = new ResultsDatabaseHelper(app.top(), db, table);
		results.recordResult("2", 0, "0", 4, 1, 0);
		app.step("tap:Settings");

		app.step("tap:Reset statistics");
		app.step("tap:No");
		results.loadStats(db, table, 2, 0, 0);
		// After No, the row recorded above is still loaded as test "2" with 4 and 1.
		assertEquals(Arrays.asList("2", "4", "1"), results.getResults());

		app.step("tap:Reset statistics");
		app.step("tap:Yes");
		results.loadStats(db, table, 2, 0, 0);
		// After Yes, the same query finds nothing.
		assertEquals(Collections.emptyList(), results.getResults());
	}
}
