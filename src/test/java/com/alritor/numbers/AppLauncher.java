/*
 * The stack holds one ActivityController per live screen, and its top is the screen that steps act
 * on. start or restore pushes the first controller, and every step ends in settle, which turns
 * started intents into new controllers and pops finished screens. find looks views up in the
 * visible tree of an open dialog and of the top screen; texts, print and screenshot read the same
 * tree. Tests create one AppLauncher each and call start, step, settle and top directly, while
 * launch is the entry for -Dsteps.
 */
package com.alritor.numbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The host's part, played by Robolectric: starts the application of the manifest and MainActivity,
 * follows each activity that the app starts (back to the one below when one finishes) and performs
 * the steps of -Dsteps, separated by ';': "tap:TEXT or ID", "type:ID or HINT=TEXT", "check:ID or TEXT",
 * "back", "wait" or "wait:MS" (that much real time passes, as the app's own threads see it). As the
 * speech engine would, it reports each new TextToSpeech ready. After each step it prints the screen's
 * texts and what was spoken since the step before; at the end it writes target/screen.png.
 * Run: mvn -q test -Dtest=AppLauncher -Dsteps="tap:OK;tap:Translator"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {
	public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** Each TextToSpeech reported ready, with how many of its spoken texts are printed. */
	public final Map<TextToSpeech, Integer> voices = new LinkedHashMap<>();

	@Test
	public void launch() throws Exception {
		start();
		print("start");
		// Without -Dsteps the property is "", so only the start screen is printed and captured;
		// blank pieces, as from a trailing ';', are skipped.
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			if (!step.trim().isEmpty()) {
				step(step.trim());
				print(step.trim());
			}
		}
		screenshot("target/screen.png");
	}

	public Activity start() {
		// MainActivity goes through restore like any screen, so every start resets the theme
		// state; a second start in one test pushes a new MainActivity above the old one.
		return restore(MainActivity.class);
	}

	/** Starts the screen in a fresh app process, as Android restores a screen: no theme applied yet. */
	public Activity restore(Class<? extends Activity> type) {
		// A theme change re-creates every live AppCompat screen; forget those of earlier tests
		// (appcompat keeps them in a static set), as a fresh app process would.
		try {
			// sActivityDelegates is a private static field of appcompat; if reflection cannot
			// reach it, the test fails with a RuntimeException.
			Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
			delegates.setAccessible(true);
			((Collection<?>) delegates.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Resetting to follow-system undoes a night mode set by an earlier test or screen.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
		// The application's configuration is the system's again (the app's night mode changed it).
		RuntimeEnvironment.setQualifiers(RuntimeEnvironment.getQualifiers());
		stack.push(Robolectric.buildActivity(type).setup());
		settle(0);
		return top();
	}

	public Activity top() {
		return stack.peek().get();
	}

	/** Runs the looper, lets background threads end, then follows started and finished activities. */
	public void settle(long millis) {
		// At most 50 rounds; the earliest return is in round 6, so even a quiet screen waits 3 ×
		// 60 + 4 × 5 = 200 ms of real time.
		for (int round = 0; round < 50; round++) {
			// The longer first sleeps give the app's background threads, such as a list read off
			// the UI thread, time to post to the main looper.
			sleep(round < 3 ? 60 : 5);
			// The requested millis advance the main looper's clock only in round 0; later rounds
			// just run what is already due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(round == 0 ? millis : 0));
			TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
			if (voice != null && !voices.containsKey(voice)) {
				voices.put(voice, 0);
				// Each new engine is reported ready exactly once, which runs its listener's onInit
				// as the speech service would.
				shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// A finishing top is destroyed; the one below is resumed only when nothing was started
			// meanwhile, since a started screen is pushed on top instead.
			if (!stack.isEmpty() && top().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (next == null && !stack.isEmpty()) {
					stack.peek().restart().resume();
				}
			}
			if (next != null) {
				try {
					Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class);
					if (!stack.isEmpty()) {
						// The covered screen is paused and stopped, not destroyed, so it can be
						// restarted when the screen above finishes.
						stack.peek().pause().stop();
					}
					stack.push(Robolectric.buildActivity(type, next).setup());
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			} else if (stack.isEmpty() || round > 5 && !top().isFinishing()) {
				return;
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public void step(String step) {
		// "tap:OK" splits into verb "tap" and arg "OK"; "back" has no ':' so its arg is "".
		String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
		String arg = step.substring(verb.length()).replaceFirst("^:", "");
		switch (verb) {
		case "tap":
			View view = find(arg);
			// A text often sits inside a clickable layout, so the tap goes to the nearest
			// clickable ancestor; if none is clickable, the topmost view reached is clicked.
			while (!view.isClickable() && view.getParent() instanceof View) {
				view = (View) view.getParent();
			}
			view.performClick();
			break;
		case "type":
			// The limit 2 keeps any later '=' in the text: "type:name=a=b" types "a=b" into name.
			String[] field = arg.split("=", 2);
			((EditText) find(field[0])).setText(field[1]);
			break;
		case "check":
			((CompoundButton) find(arg)).performClick();
			break;
		case "back":
			Dialog dialog = dialog();
			if (dialog != null) {
				dialog.dismiss();
			} else {
				top().onBackPressed();
			}
			break;
		case "wait":
			// Real time passes in slices, with the main looper's clock, so the app's own threads (the
			// quiz's clock) run meanwhile and what they post to the main thread is handled.
			for (long left = arg.isEmpty() ? 1000 : Long.parseLong(arg), slice; left > 0; left -= slice) {
				slice = Math.min(100, left);
				sleep(slice);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
			}
			break;
		default:
			throw new IllegalArgumentException("unknown step " + step);
		}
		// Every step settles, so afterwards top() is whatever screen the step led to.
		settle(0);
	}

	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The visible view whose id name, text or hint is the given one, in an open dialog first. */
	public View find(String name) {
		List<View> views = new ArrayList<>();
		Dialog dialog = dialog();
		if (dialog != null) {
			collect(dialog.getWindow().getDecorView(), views);
		}
		collect(top().getWindow().getDecorView(), views);
		for (View view : views) {
			// Ids at or below 0xFFFFFF are never looked up by name. Since && binds before ||, a
			// view matches by its id name, or as a TextView by its text or its hint.
			if (view.getId() > 0xFFFFFF && view.getResources().getResourceEntryName(view.getId()).equals(name)
					|| view instanceof TextView && (name.contentEquals(((TextView) view).getText())
							|| name.equals(String.valueOf(((TextView) view).getHint())))) {
				return view;
			}
		}
		throw new IllegalArgumentException("no view " + name + " on " + texts());
	}

	private static void collect(View view, List<View> views) {
		// An invisible or gone view hides its whole subtree, so hidden texts can neither be found
		// nor printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/** Every visible text of the screen and of an open dialog; hints in brackets. */
	public List<String> texts() {
		List<View> views = new ArrayList<>();
		collect(top().getWindow().getDecorView(), views);
		Dialog dialog = dialog();
		if (dialog != null) {
			collect(dialog.getWindow().getDecorView(), views);
		}
		List<String> texts = new ArrayList<>();
		for (View view : views) {
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				if (text.getText().length() > 0) {
					texts.add(text.getText().toString());
				} else if (text.getHint() != null) {
					texts.add("[" + text.getHint() + "]");
				}
			}
		}
		return texts;
	}

	public void print(String step) {
		System.out.println("== " + step + " -> " + top().getClass().getSimpleName());
		for (String text : texts()) {
			System.out.println("   " + text.replace('\n', ' '));
		}
		for (Map.Entry<TextToSpeech, Integer> voice : voices.entrySet()) {
			List<String> spoken = shadowOf(voice.getKey()).getSpokenTextList();
			// Only texts spoken since the last print are shown; the count then moves to the end of
			// the list.
			for (String text : spoken.subList(voice.getValue(), spoken.size())) {
				System.out.println("   spoken: " + text);
			}
			voice.setValue(spoken.size());
		}
	}

	public void screenshot(String path) throws Exception {
		View decor = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog dialog = dialog();
		if (dialog != null) {
			View window = dialog.getWindow().getDecorView();
			canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + path);
	}
}
