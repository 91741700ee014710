/*
 * Opens the applications screen from the menu and reads its table straight from the database as
 * alternating name and description. It expects that sequence as one unbroken run within the
 * screen's texts, then taps Back and expects MainActivity on top.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alritor.module_advertising_a.Code_module_advertising_a;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main -> Code_module_advertising_a: the list of its database and the closing button. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
	private final AppLauncher app = new AppLauncher();

	@Test
	public void listShowsTheDatabaseRowsAndButtonClosesTheScreen() {
		app.start();
		app.step("tap:OK");
		app.step("tap:Other applications");
		assertEquals(Code_module_advertising_a.class, app.top().getClass());

		List<String> rows = new ArrayList<>();
		String file = app.top().getString(com.alritor.module_advertising_a.R.string.language_settings_literals_dbfile);
		String table = app.top().getString(com.alritor.module_advertising_a.R.string.language_settings_literals_tablename);
		// By the time the screen shows, the file is at getDatabasePath, because the screen read it
		// from there.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.top().getDatabasePath(file).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
				Cursor cursor = db.rawQuery("SELECT name, description FROM [" + table + "]", null)) {
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0));
				rows.add(cursor.getString(1));
			}
		}
		assertFalse(rows.isEmpty());
		List<String> texts = app.texts();
		int from = texts.indexOf(rows.get(0));
		// from > 0 requires some text, such as the screen's label, before the first row; texts()
		// lists each row's text1 then text2, matching the name, description order.
		assertTrue(texts.toString(), from > 0);
		assertEquals(rows, texts.subList(from, from + rows.size()));

		app.step("tap:Back");
		assertEquals(MainActivity.class, app.top().getClass());
	}
}
