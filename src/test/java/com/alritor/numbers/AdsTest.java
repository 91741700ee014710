/*
 * Both tests start MainActivity through AppLauncher and tap the policy's OK first. The first taps
 * "No ads", finds the refused purchase in the BillingClient log and checks that nothing was
 * recorded. It then checks that a menu tap still swaps the loaded interstitial. The second checks
 * that a menu tap opens its screen with FLAG_ACTIVITY_NEW_TASK and loads a new ad.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import interstitial.LoadedInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** "No ads" with the unpaid billing stand-in, and the interstitial between screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final AppLauncher app = new AppLauncher();

	@Test
	public void noAdsAnsweredUnpaidLeavesAdsOn() {
		app.start();
		app.step("tap:OK");
		MainActivity main = (MainActivity) app.top();
		// A non-empty productDetailsList shows the billing connection and product query both
		// completed during start-up.
		assertFalse(main.productDetailsList.isEmpty());

		app.step("tap:No ads");
		assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
				.anyMatch(log -> log.msg.equals("Unable to buy item, Error response code: 3")));
		assertSame(main, app.top());
		assertEquals(0, main.purchased);
		assertFalse(main.mainPreferences.contains("pokupka"));

		// The next menu tap still goes through the interstitial.
		LoadedInterstitial ad = main.globalAdmob.adLoader;
		app.step("tap:Translator");
		// A different adLoader object shows the ad was dismissed and a new one loaded;
		// launchIntent keeps the screen the interstitial let through.
		assertNotSame(ad, main.globalAdmob.adLoader);
		assertEquals(TranslatorActivity.class.getName(), main.globalAdmob.launchIntent.getComponent().getClassName());
		assertEquals(TranslatorActivity.class, app.top().getClass());
	}

	@Test
	public void menuTapPassesTheInterstitialAndOpensItsScreen() {
		app.start();
		app.step("tap:OK");
		GlobalAdmob admob = ((MainActivity) app.top()).globalAdmob;
		LoadedInterstitial ad = admob.adLoader;
		assertNotNull(ad);

		app.step("tap:Learn numbers");
		assertEquals(ChooseNumbersActivity.class, app.top().getClass());
		assertTrue((app.top().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Dismissed, so the next interstitial is loaded.
		assertNotNull(admob.adLoader);
		assertNotSame(ad, admob.adLoader);
	}
}
