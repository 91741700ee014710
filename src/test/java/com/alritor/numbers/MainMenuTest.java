/*
 * Starts the app and checks the first screen: the privacy policy panel over the menu, its OK
 * button, and that OK hides the panel both now and on later launches. A second test starts under
 * the bare zh locale and follows the menu to the other-applications screen. A third test calls the
 * consent failure listener directly to show that it still reveals the OK button.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import app.listeners.ConsentFailureListener;

import com.alritor.module_advertising_a.Code_module_advertising_a;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first start shows the policy over the menu; OK closes it for good. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void firstStartShowsPolicyThenMenu() {
		AppLauncher app = new AppLauncher();
		app.start();
		View policy = app.top().findViewById(R.id.polycy_layout);
		Button ok = app.top().findViewById(R.id.button_policy_ok);
		assertEquals(View.VISIBLE, policy.getVisibility());
		// The policy heading must be among the texts on screen while the panel shows.
		assertTrue(app.texts().contains("Privacy policy, version 1"));
		// The consent request has succeeded, so the button shows.
		assertEquals(View.VISIBLE, ok.getVisibility());
		assertEquals("OK", ok.getText().toString());

		app.step("tap:OK");
		// After OK the panel is no longer shown, and the full menu texts follow.
		assertFalse(policy.isShown());
		assertTrue(app.texts().containsAll(Arrays.asList("Learn numbers", "Fast test", "Math test", "Logic test",
				"Statistics", "Settings", "Translator", "Other applications", "No ads")));

		// A second launch in the same test must not show the panel again, so the choice made by OK
		// outlasts the first activity.
		AppLauncher second = new AppLauncher();
		second.start();
		assertFalse(second.top().findViewById(R.id.polycy_layout).isShown());
	}

	@Test
	@Config(qualifiers = "zh")
	public void startsAndListsApplicationsInChineseWithNoRegionOrScript() {
		AppLauncher app = new AppLauncher();
		// Under zh with no region or script, start still returns MainActivity rather than failing
		// on the locale.
		assertEquals(MainActivity.class, app.start().getClass());
		app.step("tap:OK");
		app.step("tap:Other applications");
		assertEquals(Code_module_advertising_a.class, app.top().getClass());
	}

	@Test
	public void consentFailureStillShowsOk() {
		AppLauncher app = new AppLauncher();
		app.start();
		Button ok = app.top().findViewById(R.id.button_policy_ok);
		// The button is hidden first, so the visibility check below proves that the failure
		// listener itself made it visible.
		ok.setVisibility(View.INVISIBLE);
		// The listener is built with 1 and a null third argument and is given a null error.
		new ConsentFailureListener(ok, 1, null).onConsentInfoUpdateFailure(null);
		assertEquals(View.VISIBLE, ok.getVisibility());
	}
}
