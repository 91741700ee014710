/*
 * Runs the app's main menu screen. onCreate applies the saved theme, copies bundled databases,
 * shows a one-time policy panel, loads localized labels from SQLite, starts billing setup on a
 * background thread and initializes mobile ads. Each section click stores a section code in shared
 * preferences, then either starts the target activity directly or hands it to the GlobalAdmob
 * application object to show an ad first, based on integer resources and the purchased flag.
 * onClickNoAds builds a Play Billing flow request from productDetailsList, checks the client's
 * capability flags and starts ProxyBillingActivity with the returned buy intent.
 * onPurchasesChanged records the purchase and acknowledges it.
 */
package com.alritor.numbers;

import collect.FixedList;
import collect.ListFactory;

import androidx.core.content.ContextCompat;

import callbacks.AcknowledgeListener;

import billing.AcknowledgeParams;
import billing.BillingCall;
import billing.BillingLog;
import billing.BillingResults;
import billing.BillingStatus;
import billing.BuyIntentCall;
import billing.FlowParams;
import billing.PendingPurchasesOptions;
import billing.PlayBillingClient;
import billing.ProductInfo;
import billing.ProductParams;
import billing.PurchasesListener;

import database.StringsDbHelper;

import app.listeners.ActivityWarmupTask;
import app.listeners.BillingSetupTask;
import app.listeners.LocalizationDbHelper;
import app.listeners.ResultsDatabaseHelper;
import app.listeners.TranslatorClickListener;

import purchase.SubscriptionUpdate;

import storage.AssetDatabaseCopier;

import support.ProductParamsBuilder;
import support.TimeoutTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.alritor.module_advertising_a.Code_module_advertising_a;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.s_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements PurchasesListener {
	/**
	 * One listener instance, reused for every acknowledgement request that onPurchasesChanged
	 * submits to billingClient.
	 */
	public final AcknowledgeListener acknowledgeListener = new AcknowledgeListener(7);
	/**
	 * Raw list whose element at FIRST_INDEX is cast to ProductInfo; while it is null or empty,
	 * onClickNoAds does nothing at all.
	 */
	public List productDetailsList;
	public static final int FIRST_INDEX = 0;
	/**
	 * Theme values compared in onResume; a currentTheme of 0 means this instance has not yet
	 * recorded a theme.
	 */
	public int newTheme;
	public int currentTheme = 0;
	/**
	 * 0 lets the ad branch run in the vibor_reklami == 1 mode; only onPurchasesChanged sets it to
	 * 1, so every new instance starts at 0.
	 */
	public int purchased = 0;
	public GlobalAdmob globalAdmob;
	public SharedPreferences mainPreferences;
	public SharedPreferences.Editor purchaseEditor;
	public PlayBillingClient billingClient;
	/**
	 * Preference keys and database file names read from string resources in onCreate; the click
	 * handlers use them as keys, so onCreate must have run first.
	 */
	public String insertDatabase, bazaName, mainName, setFrag, firstActiv, sqlName, sqlLocalization, fourSql, sqlOpen;
	/**
	 * Stays "en" until onCreate replaces it with the device language; passed to the apps screen
	 * and to the policy strings helper.
	 */
	public String localeKey = "en";

	public void onClickStat(View v) {
		Intent intent = new Intent(this, StatisticChoose.class);
		startActivity(intent);
	}

	/**
	 * Section code 2 is written under the mainName key in the mainName preferences file; numbers
	 * uses 1, math 3 and logic 4.
	 */
	public void onClickFast(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(mainName, MODE_PRIVATE)
				.edit();
		editor.putInt(mainName, 2);
		editor.apply();
		Intent intent = new Intent(this, FastTestsRangeButtonsActivity.class);
		// vibor_reklami picks the ad mode. In mode 1 the ad is shown only when a loader exists,
		// purchased is 0 and fast_int is 1; for example purchased = 1 starts the activity
		// directly. In any other mode purchased is not checked and only fast_mobFox decides.
		if (getResources().getInteger(R.integer.vibor_reklami) == 1) {
			if (globalAdmob.adLoader != null) {
				if (purchased == 0) {
					if (getResources().getInteger(R.integer.fast_int) == 1) {

						// The intent and this activity are stored on globalAdmob before
						// show(this), so they are already set when the ad code runs; this branch
						// never calls startActivity itself.
						globalAdmob.launchIntent = intent;
						globalAdmob.context = this;
						globalAdmob.adLoader.show(this);

					} else {
						startActivity(intent);
					}
				}

				else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}
		} else {
			// A null adLoader always falls through to a direct start, so the section still opens
			// when no ad has been loaded.
			if (globalAdmob.adLoader != null) {
				if (getResources().getInteger(R.integer.fast_mobFox) == 1) {

					globalAdmob.launchIntent = intent;
					globalAdmob.context = this;
					globalAdmob.adLoader.show(this);

				} else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}

		}

	}

	public void onClickSettings(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(setFrag, MODE_PRIVATE)
				.edit();
		// Writes 33 to the setFrag file, while onResume restarts only on 333, so this write alone
		// does not trigger the theme restart.
		editor.putInt(setFrag, 33);
		editor.apply();
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);

	}

	public void onClickNumbers(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(mainName,
				MODE_PRIVATE).edit();
		// Both values go into the mainName file: 22 under firstActiv and section code 1 under
		// mainName.
		editor.putInt(firstActiv, 22);
		editor.putInt(mainName, 1);
		editor.apply();
		Intent intent = new Intent(this, ChooseNumbersActivity.class);
		// Same decision table as onClickFast, but with the numbers_int and numbers_mobFox resource
		// flags.
		if (getResources().getInteger(R.integer.vibor_reklami) == 1) {
			if (globalAdmob.adLoader != null) {
				if (purchased == 0) {
					if (getResources().getInteger(R.integer.numbers_int) == 1) {

						globalAdmob.launchIntent = intent;
						globalAdmob.context = this;
						globalAdmob.adLoader.show(this);

					} else {
						startActivity(intent);
					}
				}

				else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}
		} else {
			if (globalAdmob.adLoader != null) {
				if (getResources().getInteger(R.integer.numbers_mobFox) == 1) {

					globalAdmob.launchIntent = intent;
					globalAdmob.context = this;
					globalAdmob.adLoader.show(this);

				} else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}

		}

	}

	public void onClickLogic(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(mainName, MODE_PRIVATE)
				.edit();
		// Section code 4 marks the logic section; the ad decision below follows the same table as
		// the other sections.
		editor.putInt(mainName, 4);
		editor.apply();
		Intent intent = new Intent(this, LogicLevelActivity.class);
		// In mode 1 the ad is shown only when a loader exists, purchased is 0 and logic_int is 1;
		// otherwise only logic_mobFox is checked.
		if (getResources().getInteger(R.integer.vibor_reklami) == 1) {
			if (globalAdmob.adLoader != null) {
				if (purchased == 0) {
					if (getResources().getInteger(R.integer.logic_int) == 1) {

						globalAdmob.launchIntent = intent;
						globalAdmob.context = this;
						globalAdmob.adLoader.show(this);

					} else {
						startActivity(intent);
					}
				}

				else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}
		} else {
			if (globalAdmob.adLoader != null) {
				if (getResources().getInteger(R.integer.logic_mobFox) == 1) {

					globalAdmob.launchIntent = intent;
					globalAdmob.context = this;
					globalAdmob.adLoader.show(this);

				} else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}

		}

	}

	public void onClickApplications(View v) {
		Intent appintent = new Intent(this, Code_module_advertising_a.class);
		// The apps screen gets the app name and the resolved localeKey, so zh users receive
		// "zhhans" or "zhhant" rather than "zh".
		Bundle stringV = new Bundle();
		stringV.putString("appname", getResources().getString(R.string.app_name));
		stringV.putString("localkey", localeKey);
		appintent.putExtras(stringV);
		// The colour set follows the current night-mode bits; UNDEFINED shares the night colours,
		// and any other value adds no colour extras.
		switch (getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK) {
		case Configuration.UI_MODE_NIGHT_NO:
			appintent.putExtra("COLOR_1", ContextCompat.getColor(this, R.color.Text));
			appintent.putExtra("COLOR_2", ContextCompat.getColor(this, R.color.Black));
			appintent.putExtra("COLOR_3", ContextCompat.getColor(this, R.color.hud));
			break;
		case Configuration.UI_MODE_NIGHT_UNDEFINED:
		case Configuration.UI_MODE_NIGHT_YES:
			appintent.putExtra("COLOR_1", ContextCompat.getColor(this, 2131099677));
			appintent.putExtra("COLOR_2", ContextCompat.getColor(this, 2131099679));
			appintent.putExtra("COLOR_3", ContextCompat.getColor(this, R.color.hud_night));
			break;
		}

		startActivity(appintent);

	}

	public void onClickMath(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(mainName, MODE_PRIVATE)
				.edit();
		// setFrag is written into the mainName file here, not the setFrag file that onResume
		// reads, so it does not affect the restart check.
		editor.putInt(firstActiv, 11);
		editor.putInt(mainName, 3);
		editor.putInt(setFrag, 0);
		editor.apply();
		Intent mathintent = new Intent(this, MathTestsOperationsActivity.class);
		// Same ad decision as the other sections, using the math_int and math_mobFox flags.
		if (getResources().getInteger(R.integer.vibor_reklami) == 1) {
			if (globalAdmob.adLoader != null) {
				if (purchased == 0) {
					if (getResources().getInteger(R.integer.math_int) == 1) {

						globalAdmob.launchIntent = mathintent;
						globalAdmob.context = this;
						globalAdmob.adLoader.show(this);

					} else {
						startActivity(mathintent);
					}
				}

				else {
					startActivity(mathintent);
				}
			} else {
				startActivity(mathintent);

			}
		} else {
			if (globalAdmob.adLoader != null) {
				if (getResources().getInteger(R.integer.math_mobFox) == 1) {

					globalAdmob.launchIntent = mathintent;
					globalAdmob.context = this;
					globalAdmob.adLoader.show(this);

				} else {
					startActivity(mathintent);
				}
			} else {
				startActivity(mathintent);

			}

		}

	}

	public void onClickTranslator(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(mainName, MODE_PRIVATE)
				.edit();
		// Like onClickMath, this writes the setFrag key into the mainName file, which onResume
		// never reads.
		editor.putInt(setFrag, 22);
		editor.apply();
		Intent intent = new Intent(this, TranslatorActivity.class);
		// The translator section reads its two ad flags by raw resource id; otherwise the decision
		// matches the other sections.
		if (getResources().getInteger(R.integer.vibor_reklami) == 1) {
			if (globalAdmob.adLoader != null) {
				if (purchased == 0) {
					if (getResources().getInteger(2131361863) == 1) {

						globalAdmob.launchIntent = intent;
						globalAdmob.context = this;
						globalAdmob.adLoader.show(this);

					} else {
						startActivity(intent);
					}
				}

				else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}
		} else {
			if (globalAdmob.adLoader != null) {
				if (getResources().getInteger(2131361878) == 1) {

					globalAdmob.launchIntent = intent;
					globalAdmob.context = this;
					globalAdmob.adLoader.show(this);

				} else {
					startActivity(intent);
				}
			} else {
				startActivity(intent);

			}

		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// onPurchasesChanged writes through mainPreferences, so it is assigned before anything
		// else in onCreate.
		mainPreferences = getSharedPreferences(getResources().getString(R.string.main),
				MODE_PRIVATE);

		// Billing setup runs on its own thread, so onCreate continues without waiting for it.
		new Thread(new BillingSetupTask(7, this)).start();

		// The cast requires the application class to be GlobalAdmob; any other application class
		// throws ClassCastException here.
		globalAdmob = ((GlobalAdmob) getApplicationContext());

		MobileAds.initialize(this, new ActivityWarmupTask(1));
		mainName = getResources().getString(R.string.main);
		SharedPreferences prefs = getSharedPreferences(
				getResources().getString(R.string.main), MODE_PRIVATE);
		// Missing value defaults to 3. Value 3 turns night mode on and is treated as 2 for the
		// rest of onCreate. Value 2 also adds the red_back window background. Any other value,
		// such as 1, selects day mode with green_back.
		int themeV = prefs.getInt(getResources().getString(R.string.settings),
				3);
		if (themeV == 3) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
			themeV = 2;
		} else if (themeV == 2) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
			getWindow().setBackgroundDrawable(
					ContextCompat.getDrawable(getApplicationContext(), R.drawable.red_back));

		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
			getWindow().setBackgroundDrawable(
					ContextCompat.getDrawable(getApplicationContext(), R.drawable.green_back));
		}
		// Night mode and window background are set before super.onCreate and setContentView, so
		// the first inflation of main_activity already uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		sqlName = getResources().getString(R.string.sqlname);
		sqlLocalization = getResources().getString(R.string.sqllocalization);
		bazaName = getResources().getString(R.string.bazaname);
		insertDatabase = getResources().getString(R.string.insertdatabase);

		setFrag = getResources().getString(R.string.setfrag);
		firstActiv = getResources().getString(R.string.first_activ);
		fourSql = getResources().getString(R.string.foursql);
		sqlOpen = getResources().getString(R.string.sqlopen);
		// Each asset copy has its own try block, so one failed copy only prints a stack trace and
		// the other copies still run.
		try {
			AssetDatabaseCopier.copy(this, sqlName);
		} catch (IOException e1) {

			e1.printStackTrace();
		}
		try {
			AssetDatabaseCopier.copy(this, insertDatabase);
		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			AssetDatabaseCopier.copy(this, bazaName);
		} catch (IOException e) {

			e.printStackTrace();
		}

		// "pervVhod" is 0 only on the first launch; the results table is reset once and the flag
		// is set to 1 so later launches skip the reset.
		int firstVhod = prefs.getInt("pervVhod", 0);
		if (firstVhod == 0) {
			ResultsDatabaseHelper resultsDb = new ResultsDatabaseHelper(
					MainActivity.this, fourSql, sqlOpen);
			resultsDb.resetTable();
			SharedPreferences.Editor editor1 = prefs.edit();
			editor1.putInt("pervVhod", 1);
			editor1.apply();

		}

		ImageView logo = (ImageView) findViewById(R.id.im_1);
		// Only the language part is kept, except for Chinese. For "zh_CN_#Hans" the last four
		// characters "Hans" give "zhhans". "zh_CN" gives "h_CN", producing "zhh_cn", which is
		// replaced by "zhhans". Math.max keeps substring valid for strings shorter than four
		// characters.
		localeKey = Locale.getDefault().getLanguage();
		if (localeKey.equals("zh")) {
			String loc = Locale.getDefault().toString();
			String loc2 = loc.substring(Math.max(0, loc.length() - 4));
			localeKey = localeKey + loc2.toLowerCase();
			if (!localeKey.equals("zhhans") && !localeKey.equals("zhhant")) {
				localeKey = "zhhans";
			}
		}

		// Acceptance is stored in its own "prefspolycy" file, separate from the main preferences.
		SharedPreferences polycysp = getSharedPreferences("prefspolycy",
				MODE_PRIVATE);
		int polycy = polycysp.getInt("polycy", 0);
		// The policy screen stays visible until it has been accepted once
		if (polycy == 0) {

			String SRC_FILE = "basesql_legacy.db";

			// Unlike the earlier copies, a failure here throws Error and ends onCreate, because
			// the panel cannot be filled without this database.
			try {
				AssetDatabaseCopier.copy(this, SRC_FILE);
			} catch (IOException e) {
				throw new Error(e.toString());
			}
			// Keys "1", "2" and "3" give the version line, the HTML policy text and the button
			// label, all read before dbH.close().
			StringsDbHelper dbH = new StringsDbHelper(this, localeKey,
					SRC_FILE, "table_legacy", 2);
			dbH.open();

			FrameLayout polycylayout = (FrameLayout) findViewById(R.id.polycy_layout);

			ImageView polycyimage = (ImageView) findViewById(R.id.polycyImage);

			TextView polycyversion = (TextView) findViewById(R.id.tv_policy_version);

			TextView polycytext = (TextView) findViewById(R.id.tv_policy_text);

			Button polycyok = (Button) findViewById(R.id.button_policy_ok);
			polycylayout.setVisibility(View.VISIBLE);
			polycyimage.setImageResource(R.drawable.startab);
			polycyversion.setText(dbH.getString("1"));
			polycytext.setText(Html.fromHtml(dbH.getString("2"),
					Html.FROM_HTML_MODE_LEGACY));
			// LinkMovementMethod makes the links in the HTML text clickable, and they are drawn in
			// blue.
			polycytext.setMovementMethod(LinkMovementMethod.getInstance());
			polycytext.setLinkTextColor(Color.BLUE);
			polycyok.setText(dbH.getString("3"));
			polycyok.setOnClickListener(new TranslatorClickListener(polycysp,
					polycylayout, 2));

			// The OK button starts invisible and nothing in this method shows it again; it is
			// handed to requestConsent, while the already-accepted path passes null.
			polycyok.setVisibility(View.INVISIBLE);
			globalAdmob.requestConsent(this, polycyok);
			dbH.close();
		} else {
			globalAdmob.requestConsent(this, null);
		}

		ConstraintLayout mainLayout = findViewById(R.id.main_activ_1);

		// themeV 1 gives the kosmos background and 2 (including a stored 3) gives backper; any
		// other value leaves the layout's own background.
		if (themeV == 1) {
			mainLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.kosmos_back_nigt));
		} else if (themeV == 2) {
			mainLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.backper));
		}
		ImageView Main0back = (ImageView) findViewById(R.id.im_2);
		ImageView Main1button = (ImageView) findViewById(R.id.im_3);
		ImageView Main2button = (ImageView) findViewById(R.id.im_4);
		ImageView Main3button = (ImageView) findViewById(R.id.im_5);
		ImageView backmain1 = (ImageView) findViewById(R.id.im_6);
		ImageView line = (ImageView) findViewById(R.id.im_7);
		ImageView rectangle = (ImageView) findViewById(R.id.im_8);
		ImageView ellipse1 = (ImageView) findViewById(R.id.im_9);
		ImageView ellipse2 = (ImageView) findViewById(R.id.im_10);

		TextView logotext1 = (TextView) findViewById(R.id.tv_main_3);
		TextView textMain0button = (TextView) findViewById(R.id.tv_main_4);
		TextView textMain1button = (TextView) findViewById(R.id.tv_main_5);
		TextView textMain2button = (TextView) findViewById(R.id.tv_main_6);
		TextView textMain3button = (TextView) findViewById(R.id.tv_main_7);
		TextView infotext0 = (TextView) findViewById(R.id.tv_info_1);
		TextView infotext1 = (TextView) findViewById(R.id.tv_info_2);
		TextView infotext3 = (TextView) findViewById(R.id.tv_info_4);
		TextView infotext2 = (TextView) findViewById(R.id.tv_info_3);
		// loadDefaultStrings supplies indices 0 to 3 for the logo text and three button labels;
		// the query below fills the remaining five labels.
		LocalizationDbHelper localdb = new LocalizationDbHelper(this, sqlName, sqlLocalization);
		ArrayList<String> loadedArray = localdb.loadDefaultStrings();
		ArrayList<String> loadedlocalizationArray = new ArrayList<String>();
		// The database is opened read-only through the helper's own fields and closed right after
		// the cursor, so the helper keeps no open handle.
		localdb.db = SQLiteDatabase.openDatabase(localdb.context
				.getDatabasePath(localdb.dbName).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// AND binds tighter than OR, so this selects keys 700005 to 700008 plus 700068, five rows
		// at most, in cursor order since there is no ORDER BY. Indices 0 to 4 are read below, so
		// fewer rows throw IndexOutOfBoundsException.
		String selectQueryLocal = "SELECT * FROM [" + localdb.tableName
				+ "] WHERE [open_key_localization] > 700004 AND [open_key_localization] < 700009 OR [open_key_localization] IS 700068";
		Cursor cursorLocal = localdb.db.rawQuery(selectQueryLocal, null);
		while (cursorLocal.moveToNext()) {
			String text = null;
			try {
				// getColumnIndexOrThrow throws when there is no column for languageCode, and the
				// catch then falls back to the "en" column of the same row.
				text = cursorLocal.getString(cursorLocal.getColumnIndexOrThrow(localdb.languageCode));
			} catch (Exception e) {
					text = cursorLocal.getString(cursorLocal.getColumnIndexOrThrow("en"));
			}
			 loadedlocalizationArray.add(text);
		}
		cursorLocal.close();
		localdb.db.close();
		// The night image set is used only for themeV 1; 2, a converted 3 and every other value
		// use the day images.
		if (themeV == 1) {
			Main0back.setImageResource(R.drawable.hud_button_night);
			Main1button.setImageResource(R.drawable.fast_night);
			Main2button.setImageResource(R.drawable.math_night);
			Main3button.setImageResource(R.drawable.unknown_night);
			backmain1.setImageResource(R.drawable.stat_night);
			line.setImageResource(R.drawable.r_t_2);
			rectangle.setImageResource(R.drawable.rectangle_2);
			ellipse1.setImageResource(R.drawable.ell_t);
			ellipse2.setImageResource(R.drawable.elli_t);

		} else {
			Main0back.setImageResource(R.drawable.hud_button);
			Main1button.setImageResource(R.drawable.fast);
			Main2button.setImageResource(R.drawable.math);
			Main3button.setImageResource(R.drawable.unknown);
			backmain1.setImageResource(R.drawable.stat);
			line.setImageResource(R.drawable.r_t_1);
			rectangle.setImageResource(R.drawable.rectangle_1);
			ellipse1.setImageResource(R.drawable.ellipse_1);
			ellipse2.setImageResource(R.drawable.ellipse_2);

		}
		logo.setImageResource(R.drawable.logolocalization);
		logotext1.setText(loadedArray.get(0));
		textMain0button.setText(loadedArray.get(1));
		textMain1button.setText(loadedArray.get(2));
		textMain2button.setText(loadedArray.get(3));
		textMain3button.setText(loadedlocalizationArray.get(0));
		infotext0.setText(loadedlocalizationArray.get(1));
		infotext1.setText(loadedlocalizationArray.get(2));
		// tv_info_4 takes index 4 and tv_info_3 takes index 3, so the view order differs from the
		// variable declaration order.
		infotext3.setText(loadedlocalizationArray.get(4));
		infotext2.setText(loadedlocalizationArray.get(3));

	}

	@Override
	public final void onResume() {
		super.onResume();
		SharedPreferences settingsPrefs = getSharedPreferences(setFrag, MODE_PRIVATE);
		// 333 marks a return from the settings screen
		if (settingsPrefs.getInt(setFrag, 0) == 333) {
			// The marker is reset to 0 before anything else, so a return from settings triggers at
			// most one restart.
			SharedPreferences.Editor settingsEditor = settingsPrefs.edit();
			settingsEditor.putInt(setFrag, 0);
			settingsEditor.apply();
			// The default here is 1, while onCreate defaults the same key to 3.
			newTheme = mainPreferences.getInt(getResources().getString(R.string.settings), 1);
			// A fresh instance has currentTheme 0, so the first marked resume always restarts.
			// With newTheme 2, currentTheme becomes 2, and the next check 2 != 2 is false, so
			// there is no second restart.
			if (currentTheme == 0) {
				currentTheme = newTheme;
				finish();
				startActivity(new Intent(this, MainActivity.class));
				getWindow().setBackgroundDrawable(
						ContextCompat.getDrawable(getApplicationContext(), R.drawable.red_back));
			}
			// Restarts when a recorded theme differs from the stored one; the new instance starts
			// again with currentTheme 0.
			if (currentTheme != newTheme) {
				finish();
				startActivity(new Intent(this, MainActivity.class));
				getWindow().setBackgroundDrawable(
						ContextCompat.getDrawable(getApplicationContext(), R.drawable.green_back));
			}
		}
	}

	public void onClickNoAds(View v) {

		if (productDetailsList != null && productDetailsList.size() != 0) {

			// The builder takes the first product and, when it has a one-time offer with a token,
			// that offer token.
			ProductParamsBuilder newBuilder = new ProductParamsBuilder();
			ProductInfo productDetails = (ProductInfo) productDetailsList.get(FIRST_INDEX);
			newBuilder.product = productDetails;
			if (productDetails.oneTimeOffer() != null) {
				productDetails.oneTimeOffer().getClass();
				String offerToken = productDetails.oneTimeOffer().offerToken;
				if (offerToken != null) {
					newBuilder.offerToken = offerToken;
				}
			}
			if (newBuilder.product == null) {
				throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
			}
			// A subscription product without an offer token throws here; one-time products may go
			// on without a token.
			if (((ProductInfo) newBuilder.product).subscriptionOffers != null && newBuilder.offerToken == null) {
				throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
			}

			// The list holds exactly one ProductParams, so the type and package checks below
			// compare the first product only with itself.
			FixedList list = ListFactory.of(new ProductParams(newBuilder));
			ArrayList list2 = new ArrayList<>(list);

			boolean extraParamsChecker = !list2.isEmpty();
			if (!extraParamsChecker) {

				throw new IllegalArgumentException("Details of the products must be provided.");
			}
			ProductParams productParams1 = (ProductParams) list2.get(0);
			for (int i = 0; i < list2.size(); i++) {
				ProductParams productParams = (ProductParams) list2.get(i);
				if (productParams == null) {
					throw new IllegalArgumentException(
							"ProductDetailsParams cannot be null.");
				}
				if (i != 0) {
					ProductInfo prod = productParams.product;
					// "play_pass_subs" products are exempt from the same-type rule, and below also
					// from the same-package rule.
					if (!prod.productType.equals((productParams1.product).productType) && !prod.productType.equals("play_pass_subs")) {
						throw new IllegalArgumentException("All products should have same ProductType.");
					}
				}
			}
			String packageName = (productParams1.product).json.optString("packageName");
			for (ProductParams productParams : (ArrayList<ProductParams>) list2) {
				if (!((productParams1.product).productType)
						.equals("play_pass_subs")) {
					ProductInfo eachProductDetailsParamsPack = productParams.product;
					if (!eachProductDetailsParamsPack.productType.equals("play_pass_subs")) {
						String newPackageName = eachProductDetailsParamsPack.json.optString("packageName");
						if (!packageName.equals(newPackageName)) {
							throw new IllegalArgumentException("All products must have the same package name.");
						}
					}
				}
			}
			// packageNameSet is true when the product JSON has a non-empty packageName. Account
			// and profile ids stay null and the subscription update is empty with replaceMode 0.
			FlowParams extraParamsBuilder = new FlowParams(0);
			extraParamsBuilder.packageNameSet = (extraParamsChecker && !((ProductParams) list2.get(0)).product.json.optString("packageName").isEmpty());
			extraParamsBuilder.obfuscatedAccountId = null;
			extraParamsBuilder.obfuscatedProfileId = null;
			// With literal nulls, oldSkuInfoSet is 0 and hasExternalTransactionId is false, so the
			// exclusive-fields check cannot throw.
			int oldSkuInfoSet = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
			boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
			if (oldSkuInfoSet != 0 && hasExternalTransactionId) {
				throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
			}
			SubscriptionUpdate oldSkuInfo = new SubscriptionUpdate();
			oldSkuInfo.oldPurchaseToken = null;
			oldSkuInfo.replaceMode = 0;
			oldSkuInfo.externalTransactionId = null;
			extraParamsBuilder.subscriptionUpdate = oldSkuInfo;
			// skuDetailsList starts as an empty list, which later sends bundle building down the
			// ProductDetails branch at the else.
			extraParamsBuilder.skuDetailsList = new ArrayList();
			extraParamsBuilder.offerPersonalized = false;

			f_2 paramsList = f_2.t(list2);
			extraParamsBuilder.productParamsList = paramsList;
			FlowParams extraParams = extraParamsBuilder;
			PlayBillingClient iB = billingClient;
			// Checks run in a fixed order: listener, readiness, subscription support, extra
			// params, multi-item, ProductDetails support. Each failure logs a BillingLog entry and
			// ends the method; all but the first also pass the status to deliverResult.
			if (iB.listenerHolder == null || iB.listenerHolder.listener == null) {
				BillingStatus billingResult = BillingResults.listenerMissing;
				iB.logEvent(BillingLog.failure(12, 2, billingResult));
			} else if (!iB.isReady()) {
				BillingStatus billingResult = BillingResults.serviceDisconnected;
				iB.logEvent(BillingLog.failure(2, 2, billingResult));
				iB.deliverResult(billingResult);
			} else {
				// eachSkuList is copied from the empty skuDetailsList, so it is empty on this
				// path.
				List eachSkuList = new ArrayList<>();
				eachSkuList.addAll((ArrayList) extraParams.skuDetailsList);
				f_2 list6 = (f_2) extraParams.productParamsList;
				Iterator it = eachSkuList.iterator();
				eh.s(it.hasNext() ? it.next() : null);
				Iterator iterator = list6.iterator();
				// skuId and productType come from the first ProductParams and are passed to both
				// kinds of buy-intent task.
				ProductParams firstParams = (ProductParams) (iterator.hasNext() ? iterator.next() : null);
				ProductInfo firstProduct = firstParams.product;
				String skuId = firstProduct.productId;
				String productType = firstProduct.productType;
				if (productType.equals("subs") && !iB.subscriptionsSupported) {
					s_2.e("BillingClient", "Current client doesn't support subscriptions.");
					BillingStatus billingResult = BillingResults.subscriptionsNotSupported;
					iB.logEvent(BillingLog.failure(9, 2, billingResult));
					iB.deliverResult(billingResult);
				} else {
					// Any account, profile, transaction or replace value, a package name or a
					// personalized offer counts as an extra param. A product JSON with packageName
					// alone therefore requires extraParamsSupported.
					boolean isSubIdA = (extraParams.obfuscatedAccountId) != null || (extraParams.obfuscatedProfileId) != null
							|| ((SubscriptionUpdate) extraParams.subscriptionUpdate).externalTransactionId != null
							|| ((SubscriptionUpdate) extraParams.subscriptionUpdate).replaceMode != 0
							|| extraParams.packageNameSet || extraParams.offerPersonalized;
					if (isSubIdA && !iB.extraParamsSupported) {
						s_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
						BillingStatus billingResult = BillingResults.extraParamsNotSupported;
						iB.logEvent(BillingLog.failure(18, 2, billingResult));
						iB.deliverResult(billingResult);
					} else {
						if (eachSkuList.size() > 1 && !iB.multiItemSupported) {
							s_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
							BillingStatus billingResult = BillingResults.multiItemNotSupported;
							iB.logEvent(BillingLog.failure(19, 2, billingResult));
							iB.deliverResult(billingResult);
						} else if (!list6.isEmpty() && !iB.productDetailsSupported) {
							s_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
							BillingStatus billingResult = BillingResults.productDetailsNotSupported;
							iB.logEvent(BillingLog.failure(20, 2, billingResult));
							iB.deliverResult(billingResult);
						} else {
							Future buyIntentFuture;
							int apiVersion;
							int logCode;
							// Clients with extra-param support get a bundle-based BuyIntentCall;
							// others get a BillingCall with only id and type, and log code 80
							// instead of 78.
							if (iB.extraParamsSupported) {
								boolean EPP = iB.apiV9Supported;
								boolean EPP2 = iB.pendingSubscriptionsSupported;
								PendingPurchasesOptions plasv = iB.pendingPurchasesOptions;
								boolean pendingOneTime = plasv.oneTimeProducts;
								boolean pendingPrepaid = plasv.prepaidPlans;
								boolean alternativeBilling = iB.alternativeBilling;
								String libraryVersion = iB.version;
								Bundle bundle = new Bundle();
								// The library version is always put; every other key is added only
								// when its value is set or the matching capability and option are
								// both true.
								bundle.putString("playBillingLibraryVersion", libraryVersion);
								if (((SubscriptionUpdate) extraParams.subscriptionUpdate).replaceMode != 0) {
									bundle.putInt("prorationMode", ((SubscriptionUpdate) extraParams.subscriptionUpdate).replaceMode);
								}
								if (!TextUtils.isEmpty(extraParams.accountId())) {
									bundle.putString("accountId", extraParams.accountId());
								}
								if (!TextUtils.isEmpty(extraParams.obfuscatedProfileId)) {
									bundle.putString("obfuscatedProfileId", extraParams.obfuscatedProfileId);
								}
								if (extraParams.offerPersonalized) {
									bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
								}
								if (!TextUtils.isEmpty(null)) {
									List skusList = Arrays.asList(new String[]{null});
									bundle.putStringArrayList("skusToReplace",
											new ArrayList(skusList));
								}
								if (!TextUtils.isEmpty((String) ((SubscriptionUpdate) extraParams.subscriptionUpdate).oldPurchaseToken)) {
									bundle.putString("oldSkuPurchaseToken", (String) ((SubscriptionUpdate) extraParams.subscriptionUpdate).oldPurchaseToken);
								}
								if (!TextUtils.isEmpty(null)) {
									bundle.putString("oldSkuPurchaseId", null);
								}
								if (!TextUtils.isEmpty((String) ((SubscriptionUpdate) extraParams.subscriptionUpdate).externalTransactionId)) {
									bundle.putString("originalExternalTransactionId", (String) ((SubscriptionUpdate) extraParams.subscriptionUpdate).externalTransactionId);
								}
								if (!TextUtils.isEmpty(null)) {
									bundle.putString("paymentsPurchaseParams", null);
								}
								// Pending purchases are enabled only when the client capability
								// and the matching PendingPurchasesOptions flag are both true.
								if (EPP && pendingOneTime) {
									bundle.putBoolean("enablePendingPurchases", true);
								}
								if (EPP2 && pendingPrepaid) {
									bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
								}
								if (alternativeBilling) {
									bundle.putBoolean("enableAlternativeBilling", true);
								}

								if (!eachSkuList.isEmpty()) {
									ArrayList<String> skusList = new ArrayList<String>();
									ArrayList<String> skuTypesList = new ArrayList<String>();
									ArrayList<String> skuSkuIdList = new ArrayList<String>();
									ArrayList<String> odIdTokenList = new ArrayList<String>();
									ArrayList<String> SkuSerializedDocIdList = new ArrayList<String>();
									Iterator iterator1 = eachSkuList.iterator();
									if (iterator1.hasNext()) {
										eh.s(iterator1.next());
										throw null;
									}
									if (!skusList.isEmpty()) {
										bundle.putStringArrayList("skuDetailsTokens", skusList);
									}
									if (eachSkuList.size() > 1) {
										ArrayList<String> skuIdsList = new ArrayList<String>(eachSkuList.size() - 1);
										ArrayList<String> skuIdsTypesList = new ArrayList<String>(eachSkuList.size() - 1);
										if (1 < eachSkuList.size()) {
											eh.s(eachSkuList.get(1));
											throw null;
										}
										bundle.putStringArrayList("additionalSkus", skuIdsList);
										bundle.putStringArrayList("additionalSkuTypes", skuIdsTypesList);
									}
								} else {
									// With one product, the loop runs once. The offer token, which
									// may be null, goes into SKU_OFFER_ID_TOKEN_LIST, and the
									// details token into skuDetailsTokens if non-empty.
									// additionalSkus stays empty, because only entries after index
									// 0 go there.
									f_2 params = list6;
									ArrayList skuIdsList = new ArrayList();
									skuIdsList.ensureCapacity(params.size() - 1);
									ArrayList skuIdsTypesList = new ArrayList();
									skuIdsTypesList.ensureCapacity(params.size() - 1);
									ArrayList skusList = new ArrayList();
									ArrayList skuSkuIdList = new ArrayList();
									ArrayList<String> SkuSerializedDocIdList = new ArrayList<String>();
									int i5;
									for (i5 = 0; i5 < params.size(); i5++) {
										ProductParams PDP = (ProductParams) params.get(i5);
										ProductInfo productDetails1 = PDP.product;
										if (!productDetails1.detailsToken.isEmpty()) {
											skusList.add(productDetails1.detailsToken);
										}
										skuSkuIdList.add(PDP.offerToken);
										if (!TextUtils.isEmpty(productDetails1.serializedDocId)) {
											SkuSerializedDocIdList.add(productDetails1.serializedDocId);
										}
										if (i5 > 0) {
											skuIdsList.add(((ProductParams) params.get(i5)).product.productId);
											skuIdsTypesList.add(
													((ProductParams) params.get(i5)).product.productType);
										}
									}
									bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuSkuIdList);
									if (!skusList.isEmpty()) {
										bundle.putStringArrayList("skuDetailsTokens", skusList);
									}
									if (!SkuSerializedDocIdList.isEmpty()) {
										bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", SkuSerializedDocIdList);
									}
									if (!skuIdsList.isEmpty()) {
										bundle.putStringArrayList("additionalSkus", skuIdsList);
										bundle.putStringArrayList("additionalSkuTypes", skuIdsTypesList);
									}
								}
								// This branch always puts SKU_OFFER_ID_TOKEN_LIST, so a client
								// without offer-token support stops here with a logged failure.
								if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
									if (!iB.offerTokensSupported) {
										BillingStatus billingResult = BillingResults.offerTokensNotSupported;
										iB.logEvent(BillingLog.failure(21, 2, billingResult));
										iB.deliverResult(billingResult);
										return;
									}
								}
								boolean skuPackage = false;
								if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
									bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"));
									skuPackage = true;
								}
								if (!TextUtils.isEmpty(null)) {
									bundle.putString("accountName", null);
								}

								// A PROXY_PACKAGE extra on this activity's launching intent is
								// forwarded with its installed versionName, or "package not found"
								// when the lookup fails.
								Intent intent = this.getIntent();
								if (intent != null) {
									if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
										String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
										bundle.putString("proxyPackage", proxyPackage);
										try {
											PackageManager packageManager = iB.context.getPackageManager();
											PackageInfo packageInfo = packageManager.getPackageInfo(proxyPackage, 0);
											bundle.putString("proxyPackageVersion", packageInfo.versionName);
										} catch (PackageManager.NameNotFoundException nameNotFoundException) {
											bundle.putString("proxyPackageVersion", "package not found");
										}
									}
								} else {
									s_2.e("BillingClient", "Activity's intent is null.");
								}
								// The highest supported version wins. For example, ProductDetails
								// support with a non-empty list gives 17; without it, v15 support
								// plus a package name gives 15, then 9, then 6.
								if (iB.productDetailsSupported && !list6.isEmpty()) {
									apiVersion = 17;
								} else if (iB.apiV15Supported && skuPackage) {
									apiVersion = 15;
								} else if (iB.apiV9Supported) {
									apiVersion = 9;
								} else {
									apiVersion = 6;
								}
								// The task is submitted with a 5000 ms timeout, and get below also
								// waits up to 5000 ms on the click thread.
								buyIntentFuture = iB.submitTask(new BuyIntentCall(iB, apiVersion, skuId, productType, extraParams, bundle), 5000L, null, iB.handler);
								logCode = 78;
							} else {
								buyIntentFuture = iB.submitTask(new BillingCall(iB, skuId, productType, 2), 5000L, null, iB.handler);
								logCode = 80;
							}
							try {
								// A null future means the task could not be submitted, and it is
								// reported as a disconnected service.
								if (buyIntentFuture == null) {
									BillingStatus billingResult = BillingResults.serviceDisconnected;
									iB.logEvent(BillingLog.failure(25, 2, billingResult));
									iB.deliverResult(billingResult);
									return;
								}
								Bundle bundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
								int responseCode = s_2.a("BillingClient", bundle);
								String debugMessage = s_2.c("BillingClient", bundle);
								// A nonzero response ends the flow with a status built from the
								// code and debug message. The log code is 23 when a bundle came
								// back, otherwise the path's 78 or 80.
								if (responseCode != 0) {
									s_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
									BillingStatus billingResult = BillingResults.of(debugMessage, responseCode);
									iB.logEvent(BillingLog.failure(bundle != null ? 23 : logCode, 2, billingResult));
									iB.deliverResult(billingResult);
									return;
								}

								// The PendingIntent stored under BUY_INTENT is passed to the
								// billing library's ProxyBillingActivity, which shows the purchase
								// screen.
								Intent intent = new Intent(this,
										ProxyBillingActivity.class);
								intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable(
										"BUY_INTENT"));
								this.startActivity(intent);
							} catch (TimeoutException | CancellationException timeoutException) {
								s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
								BillingStatus billingResult = BillingResults.serviceTimeout;
								iB.logEvent(BillingLog.failure(4, 2, billingResult));
								iB.deliverResult(billingResult);
								return;
							} catch (Exception exception) {
								s_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
								BillingStatus billingResult = BillingResults.serviceDisconnected;
								iB.logEvent(BillingLog.failure(5, 2, billingResult));
								iB.deliverResult(billingResult);
								return;
							}
							BillingStatus billingResult = BillingResults.ok;
						}
					}
				}
			}
		}
	}

	/**
	 * Runs only for response code 0 with a non-null list; an empty list would throw at
	 * list.get(FIRST_INDEX).
	 */
	public final void onPurchasesChanged(BillingStatus billingResult, List list) {
		if (billingResult.responseCode == 0 && list != null) {

			// The purchase is stored under "pokupka" in mainPreferences; within this activity,
			// purchased gates ads only in the vibor_reklami == 1 mode.
			purchased = 1;
			purchaseEditor = mainPreferences.edit();
			purchaseEditor.putInt("pokupka", purchased);
			purchaseEditor.apply();

			// Only the first purchase is examined; a missing "acknowledged" field counts as true,
			// so no acknowledgement is sent for it.
			if (!((Purchase) list.get(FIRST_INDEX)).c.optBoolean("acknowledged", true)) {
				JSONObject jb = ((Purchase) list.get(FIRST_INDEX)).c;
				// The "token" field is used, falling back to "purchaseToken"; with neither present
				// optString yields an empty string, which the isEmpty check below rejects.
				String purchaseToken = jb.optString("token", jb.optString("purchaseToken"));
				if (purchaseToken == null) {
					throw new IllegalArgumentException("Purchase token must be set");
				}
				AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
				acknowledgePurchaseParams.purchaseToken = purchaseToken;

				PlayBillingClient iB = this.billingClient;
				AcknowledgeListener listener = this.acknowledgeListener;

				// Acknowledgement needs a ready client, a non-empty token and v9 support. It is
				// then submitted with a 30000 ms timeout and a TimeoutTask for the listener, and a
				// null future is logged with code 25.
				if (!iB.isReady()) {
					iB.logEvent(BillingLog.failure(2, 3, BillingResults.serviceDisconnected));
					listener.getClass();
				} else if (TextUtils.isEmpty((acknowledgePurchaseParams.purchaseToken))) {
					s_2.e("BillingClient", "Please provide a valid purchase token.");
					iB.logEvent(BillingLog.failure(26, 3, BillingResults.invalidToken));
					listener.getClass();
				} else if (!iB.apiV9Supported) {
					iB.logEvent(BillingLog.failure(27, 3, BillingResults.apiNotSupported));
					listener.getClass();
				} else if (iB.submitTask(new BillingCall(iB, acknowledgePurchaseParams, listener, 3), 30000L, new TimeoutTask(iB, listener, 16), iB.resultHandler()) == null) {
					iB.logEvent(BillingLog.failure(25, 3, iB.disconnectedResult()));
					listener.getClass();
				}
			}
		}
	}

}
