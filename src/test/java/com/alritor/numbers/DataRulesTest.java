/*
 * One test runs with the "de" resource qualifier and checks that the policy, menu and settings
 * texts come out in English. The other edits the localization table in the database file, starts
 * MainActivity again within the same test and expects the edited text. That text can appear only
 * if the file was not replaced on the second start.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import app.listeners.LocalizationDbHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The asset databases' rules: the "en" column stands in for a missing language; a copied file is kept. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	private final AppLauncher app = new AppLauncher();

	@Test
	@Config(qualifiers = "de")
	public void languageWithoutColumnReadsEnglish() {
		app.start();
		// Only languageCode and loadStatStrings(false) are used from this helper, so its two other
		// arguments are passed as null.
		LocalizationDbHelper strings = new LocalizationDbHelper(app.top(), null, null);
		assertEquals("de", strings.languageCode);
		// Policy (StringsDbHelper), menu (LocalizationDbHelper), settings labels: all in English.
		assertEquals("OK", ((TextView) app.top().findViewById(R.id.button_policy_ok)).getText().toString());
		assertEquals("Learn numbers", ((TextView) app.top().findViewById(R.id.tv_main_3)).getText().toString());
		assertEquals(Arrays.asList("Light theme", "Dark theme", "Reset statistics"), strings.loadStatStrings(false));
	}

	@Test
	public void copiedDatabaseIsKeptOnRestart() {
		app.start();
		app.step("tap:OK");
		String path = app.top().getDatabasePath(app.top().getString(R.string.sqlname)).getPath();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)) {
			// The edit goes to the file under the database path, not to the asset, so the next
			// start's text tells whether that file was copied over.
			db.execSQL("UPDATE localization SET en = 'Numbers, changed' WHERE open_key_localization = 700001");
		}
		MainActivity first = (MainActivity) app.top();
		app.start();
		assertNotSame(first, app.top());
		assertEquals("Numbers, changed", ((TextView) app.top().findViewById(R.id.tv_main_3)).getText().toString());
	}
}
