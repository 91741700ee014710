/*
 * Shows statistics results for one of four modes. onCreate picks light or dark styling, optionally
 * adds a banner, and loads button labels and results from two database helpers. It then hides the
 * rows the current mode does not use and gives every button a StatTabClickListener. loadStats
 * reads statMode, filterValue1 and filterValue2 from the fields each time it runs, then copies
 * chosen result entries into the three value views. getAdSize turns the display size in
 * density-independent pixels into the width and height passed to the banner.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import app.listeners.LocalizationDbHelper;
import app.listeners.ResultsDatabaseHelper;
import app.listeners.StatTabClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Rx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import i1.e_2;
import i1.f_2;
import i1.g_2;
import i1.k_2;

import java.util.ArrayList;

public class FullStat extends AppCompatActivity {

    public TextView valueView1;
    public TextView valueView2;
    public TextView valueView3;
    public Button menuButton1;
    public Button menuButton2;
    public Button menuButton3;
    public Button tabButton1;
    public Button tabButton2;
    public Button tabButton3;
    public Button tabButton4;
    /**
     * Read from preferences in onCreate. Values 1 to 4 choose which rows are hidden and which
     * result entries loadStats shows. Any other value hides nothing, and loadStats then sets no
     * text unless the results are empty.
     */
    public int statMode;
    public String databaseName;
    public ArrayList results;
    public ResultsDatabaseHelper dbHelper;
    /**
     * Both filters start at 1 and are passed with statMode to dbHelper.loadStats on every
     * loadStats call.
     */
    public int filterValue1 = 1;
    public int filterValue2 = 1;
    /**
     * 1 for the system day mode and 2 for night or undefined. It keeps the configuration value, so
     * the later styling branches follow the system and not the stored theme preference.
     */
    public int themeMode;
    public FrameLayout adContainer;
    /**
     * The int stored under "pokupka". A banner is built only while it equals
     * GlobalAdmob.DEFAULT_VALUE.
     */
    public int purchased;
    public i1.i_2 adView;
    public String tableName;
    public String firstAssetName;
    public String secondAssetName;
    public String lastButtonKey;
    public String prefsName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.prefsName), 0);
        // Masking uiMode keeps only the night bits, so the switch sees just the day/night state.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                themeMode = 1;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                themeMode = 2;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                themeMode = 2;
                break;
        }


        // The stored theme preference wins when it exists; themeMode is only its default. So a
        // stored 2 forces night mode even on a day-mode system.
        if (sharedPreferences.getInt(getResources().getString(R.string.stringThemeMode), themeMode) == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The night mode is set before super.onCreate so it is already in place when AppCompat
        // sets up this activity.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups would return
        // null.
        setContentView(R.layout.fullstat);

        databaseName = getResources().getString(R.string.databaseName);
        tableName = getResources().getString(R.string.tableName);
        firstAssetName = getResources().getString(R.string.text7);
        secondAssetName = getResources().getString(R.string.text10);
        getResources().getString(R.string.INDEX);
        lastButtonKey = getResources().getString(R.string.LAST_BUTTON);
        prefsName = getResources().getString(R.string.prefsName);

        valueView1 = (TextView) findViewById(R.id.valueView1);
        valueView2 = (TextView) findViewById(R.id.valueView2);
        menuButton3 = (Button) findViewById(R.id.menuButton3);
        menuButton1 = (Button) findViewById(R.id.menuButton1);
        menuButton2 = (Button) findViewById(R.id.menuButton2);
        tabButton1 = (Button) findViewById(R.id.tabButton1);
        tabButton2 = (Button) findViewById(R.id.tabButton2);
        tabButton3 = (Button) findViewById(R.id.tabButton3);
        tabButton4 = (Button) findViewById(R.id.tabButton4);

        valueView3 = (TextView) findViewById(R.id.valueView3);

        adContainer = findViewById(R.id.adView);

        LinearLayout layoutRow1 = (LinearLayout) findViewById(R.id.layoutRow1);
        LinearLayout layoutRow2 = (LinearLayout) findViewById(R.id.layoutRow2);

        SharedPreferences indexPrefs = getSharedPreferences(getResources().getString(R.string.prefsName), 0);
        purchased = indexPrefs.getInt("pokupka", GlobalAdmob.DEFAULT_VALUE);
        // A real banner appears only when the firebase flag is 1, the stored "pokupka" value is
        // still the default and banner_enabled is 1. With firebase off, show_ads alone decides.
        // Every other combination hides the container.
        if (getResources().getInteger(R.integer.firebase) == 1) {
            if (purchased == GlobalAdmob.DEFAULT_VALUE) {
                if (getResources().getInteger(R.integer.banner_enabled) == 1) {
                    adView = new i1.i_2(this);
                    adView.setAdUnitId(getString(R.string.banner2_id));
                    // The view is added to the container and given its size before the load call
                    // on the next lines.
                    adContainer.addView(adView);
                    e_2 adRequest = new e_2();
                    f_2 adRequest2 = new f_2(adRequest);
                    g_2 adSize = getAdSize();
                    adView.setAdSize(adSize);
                    adView.a(adRequest2);
                } else adContainer.setVisibility(View.GONE);
            } else adContainer.setVisibility(View.GONE);
        } else if (getResources().getInteger(R.integer.show_ads) == 1) {
            // Test banner when the release ad setup is off
            k_2 testAdView = new i1.i_2(this);
            testAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            adContainer.addView(testAdView);
            e_2 adRequest = new e_2();
            f_2 adRequest2 = new f_2(adRequest);
            testAdView.setAdSize(getAdSize());
            testAdView.a(adRequest2);
        } else adContainer.setVisibility(View.GONE);


        SharedPreferences prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The same background and text colour are applied to every button, with the light set for
        // themeMode 1 and the dark set otherwise. valueView1 and valueView2 get their text colours
        // further down.
        if (themeMode == 1) {
            menuButton3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            menuButton3.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            menuButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            menuButton1.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            menuButton2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            menuButton2.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            tabButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            tabButton1.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            tabButton2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            tabButton2.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            tabButton3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            tabButton3.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            tabButton4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            tabButton4.setTextColor(ContextCompat.getColor(this, R.color.dartext));
            valueView1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            valueView2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            valueView3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.lightbackgr));
            valueView3.setTextColor(ContextCompat.getColor(this, R.color.dartext));
        } else {
            menuButton3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            menuButton3.setTextColor(ContextCompat.getColor(this, R.color.white));
            menuButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            menuButton1.setTextColor(ContextCompat.getColor(this, R.color.white));
            menuButton2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            menuButton2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            tabButton1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabButton2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            tabButton2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabButton3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            tabButton3.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabButton4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            tabButton4.setTextColor(ContextCompat.getColor(this, R.color.white));
            valueView1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            valueView2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            valueView3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.darkbackgr));
            valueView3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        ArrayList modeArray = new ArrayList();
        ArrayList languageArray;
        results = new ArrayList();
        dbHelper = new ResultsDatabaseHelper(this, databaseName, tableName);
        LocalizationDbHelper localizationDbHelper = new LocalizationDbHelper(this, firstAssetName, secondAssetName);
        // The mode is read once here. The visibility choices below are fixed for the life of this
        // activity, even if a listener later changes statMode.
        statMode = prefs.getInt(getResources().getString(R.string.prefsName), 0);
        prefs.getString(lastButtonKey, "");
        modeArray = localizationDbHelper.loadByMode(false);
        dbHelper.loadFullStats(databaseName, tableName);
        localizationDbHelper.openDatabase();
        languageArray = localizationDbHelper.loadLanguageStrings();
        // loadStats reads dbHelper, statMode and the three value views, so it has to run after all
        // of them are set.
        loadStats();
        // Mode 1 keeps valueView3 but drops the second row. Modes 2 and 4 keep only valueView1 and
        // valueView2. Mode 3 keeps both rows but drops valueView3.
        if (statMode == 1) {
            layoutRow2.setVisibility(View.GONE);
        } else if (statMode == 2) {
            valueView3.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.GONE);
            layoutRow1.setVisibility(View.GONE);
        } else if (statMode == 3) {
            valueView3.setVisibility(View.GONE);
        } else if (statMode == 4) {
            valueView3.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.GONE);
            layoutRow1.setVisibility(View.GONE);
        }
        // languageArray needs at least four entries, because indexes 1 to 3 are read. Spaces
        // become line breaks so each word sits on its own line, e.g. "Main Menu" shows as "Main"
        // over "Menu".
        menuButton1.setText(((String) languageArray.get(1)).replace(" ", "\n"));
        menuButton2.setText(((String) languageArray.get(2)).replace(" ", "\n"));
        menuButton3.setText(((String) languageArray.get(3)).replace(" ", "\n"));
        // modeArray must hold at least four entries, or these calls throw
        // IndexOutOfBoundsException.
        tabButton1.setText((CharSequence) modeArray.get(0));
        tabButton2.setText((CharSequence) modeArray.get(1));
        tabButton3.setText((CharSequence) modeArray.get(2));
        tabButton4.setText((CharSequence) modeArray.get(3));

        if (themeMode == 1) {
            valueView1.setTextColor(ContextCompat.getColor(this, R.color.middletext));
            valueView2.setTextColor(ContextCompat.getColor(this, R.color.textsettingsbg));
        } else {
            valueView1.setTextColor(ContextCompat.getColor(this, R.color.leveltext));
            valueView2.setTextColor(ContextCompat.getColor(this, R.color.title));
        }

        // This replaces the plain background set earlier on tabButton1 and menuButton1 with a
        // touch-indicator drawable that matches the theme.
        if (themeMode == 2) {
            tabButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.touch_indicator_button));
            menuButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.touch_indicator_button));
        } else {
            tabButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.touch_indicator_light));
            menuButton1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.touch_indicator_light));
        }
        tabButton1.isActivated();


        // The tabs get indexes 0 to 3 and the menu buttons 4 to 6, each paired with this activity.
        tabButton1.setOnClickListener(new StatTabClickListener(this, 0));
        tabButton2.setOnClickListener(new StatTabClickListener(this, 1));
        tabButton3.setOnClickListener(new StatTabClickListener(this, 2));
        tabButton4.setOnClickListener(new StatTabClickListener(this, 3));
        menuButton1.setOnClickListener(new StatTabClickListener(this, 4));
        menuButton2.setOnClickListener(new StatTabClickListener(this, 5));
        menuButton3.setOnClickListener(new StatTabClickListener(this, 6));
    }

    /**
     * Reloads through dbHelper using the current field values, then replaces results with the
     * helper's list. Entries are cast to CharSequence, so the list must hold text.
     */
    public final void loadStats() {

        dbHelper.loadStats(databaseName, tableName, statMode, filterValue1, filterValue2); // Load data
        results = dbHelper.getResults(); // Retrieve results from memory

        // Only an empty list is checked. Modes 1 and 3 read index 4 and need at least five
        // entries, while modes 2 and 4 read up to index 2 and need three.
        if (results.size() > 0) {

            // Each mode reads its own positions: mode 1 reads 2, 3 and 4; modes 2 and 4 read 1 and
            // 2; mode 3 reads 3 and 4. In modes 2 to 4, valueView3 keeps its old text, which is
            // hidden in those modes.
            if (statMode == 1) {

                valueView1.setText((CharSequence) results.get(2));
                valueView2.setText((CharSequence) results.get(3));
                valueView3.setText((CharSequence) results.get(4));
            } else if (statMode == 2) {

                valueView1.setText((CharSequence) results.get(1));
                valueView2.setText((CharSequence) results.get(2));

            } else if (statMode == 3) {

                valueView1.setText((CharSequence) results.get(3));
                valueView2.setText((CharSequence) results.get(4));

            } else if (statMode == 4) {

                valueView1.setText((CharSequence) results.get(1));
                valueView2.setText((CharSequence) results.get(2));
            }
        } else {

            // With no results, every view is set to a single space, which blanks any text from an
            // earlier call.
            valueView1.setText(" ");
            valueView2.setText(" ");
            valueView3.setText(" ");
        }
    }

    /**
     * Returns a g_2 built from the screen width and height in density-independent pixels. When the
     * height cannot be read, it returns g_2.k instead. In both cases the result's d is set to
     * true.
     */
    public final g_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are divided by density and truncated to whole dp. For example, 1080 px at density
        // 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);

        // Determine the screen height
        g_2 orientation = g_2.i;
        Rx initializationStatus = t1.d_2.b;
        boolean isanchoradaptiveBannersleep;
        int deviceHeight = -1;
        // Falls back to the activity itself when there is no application context.
        Context context = getApplicationContext() != null ? getApplicationContext() : this;
        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null && resources.getConfiguration() != null) {
                isanchoradaptiveBannersleep = true;
                deviceHeight = displayMetrics.heightPixels;
            } else isanchoradaptiveBannersleep = false;
        } else isanchoradaptiveBannersleep = false;

        if (isanchoradaptiveBannersleep) {
            float density1 = context.getResources().getDisplayMetrics().density;
            // Converts the pixel height to dp with rounding. For example, 2340 px at density 2.75
            // gives 850.9, rounded to 851.
            deviceHeight = Math.round(deviceHeight / density1);
        }
        g_2 adSize;
        // deviceHeight stays -1 only when resources, display metrics or configuration were null.
        if (deviceHeight == -1) {
            adSize = g_2.k;
        } else {
            // The height cap is the smaller of 90 and 15% of the screen height. For 851 dp that is
            // min(90, 128) = 90.
            int maxHeight = Math.min(90, Math.round(deviceHeight * 0.15f));
            // Wide screens scale a 728x90 ratio and mid-size screens a 468x60 ratio, with fixed 81
            // and 68 between the tiers. Narrow screens scale 320x50. For example, 392 dp gives
            // round(392 / 320 × 50) = 61, and 700 dp gives round(700 / 728 × 90) = 87.
            final int res = adWidth > 655 ? Math.round((adWidth / 728f) * 90) :
                    adWidth > 632 ? 81 :
                            adWidth > 526 ? Math.round((adWidth / 468f) * 60) :
                                    adWidth > 432 ? 68 : Math.round((adWidth / 320f) * 50);
            // The 50 floor is applied last, so it wins over the cap. With a 300 dp tall screen the
            // cap is 45, but the height becomes 50. In the 392-wide example, min(61, 90) = 61 and
            // max(61, 50) = 61.
            int adHeight = Math.max(Math.min(res, maxHeight), 50);
            adSize = new g_2(adWidth, adHeight);
        }
        adSize.d = true;
        return adSize;
    }
}
