/*
 * Opens the translator from the main menu and checks one session in order. A digit becomes its
 * word and is spoken; a padded word in another case becomes its digits; an unknown word leaves the
 * last result; and Clear empties both fields.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main -> Translator, on the real numbers table. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
	private final AppLauncher app = new AppLauncher();

	@Test
	public void translatesBothWaysKeepsResultOnUnknownAndClears() {
		app.start();
		app.step("tap:OK");
		app.step("tap:Translator");
		TextView result = app.top().findViewById(R.id.translate);

		app.step("type:yourtranslate=5");
		app.step("tap:Translate");
		assertEquals("five", result.getText().toString());
		// The word shown is also the last text passed to the activity's speech engine.
		assertEquals("five", shadowOf(((TranslatorActivity) app.top()).speechEngine.tts).getLastSpokenText());

		app.step("type:yourtranslate=  Twelve ");
		app.step("tap:Translate");
		// Spaces around the word and a capital letter still give the digits.
		assertEquals("12", result.getText().toString());

		app.step("type:yourtranslate=no such word");
		app.step("tap:Translate");
		// An unknown word changes nothing, so the previous "12" stays.
		assertEquals("12", result.getText().toString());

		app.step("tap:Clear");
		assertEquals("", ((TextView) app.top().findViewById(R.id.yourtranslate)).getText().toString());
		// Clear empties the input but sets the result to a single space, not an empty string.
		assertEquals(" ", result.getText().toString());
	}
}
