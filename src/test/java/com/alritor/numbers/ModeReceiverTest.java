/*
 * Sends the HDMI audio plug broadcast through the test application and checks the static uv.m
 * after each one. broadcast builds the intent, adds the state extra only when one is given, and
 * runs the main looper so the receiver has finished before the test reads the field.
 */
package com.alritor.numbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.uv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HDMI audio plug broadcast reaches the manifest's ModeReceiver and sets the plug state. */
@RunWith(RobolectricTestRunner.class)
public class ModeReceiverTest {
	private static void broadcast(Integer state) {
		Intent intent = new Intent("android.media.action.HDMI_AUDIO_PLUG");
		// A null state sends the intent with no extra at all, which covers the receiver's
		// missing-extra path.
		if (state != null) {
			intent.putExtra("android.media.extra.AUDIO_PLUG_STATE", (int) state);
		}
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// The broadcast is delivered on the main looper, so idling it makes the receiver run
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void plugStateFollowsTheBroadcast() {
		// uv.m is static and persists between tests, so it is reset first; state 0 then gives 1,
		// state 1 gives 2, and a broadcast with no extra leaves it at 2.
		uv.m = 0;
		broadcast(0);
		assertEquals(1, uv.m);
		broadcast(1);
		assertEquals(2, uv.m);
		broadcast(null);
		assertEquals(2, uv.m);
	}
}
