/*
 * Shows a level-selection screen with three buttons. Each button is labelled with a multiplication
 * expression built from strings loaded through LocalizationDbHelper.loadByLevel. Before that, it
 * initializes Mobile Ads and applies the saved theme, falling back to the system night mode. Each
 * button gets a LogicLevelClickListener carrying this activity and a level index of 0, 1 or 2.
 */
package com.alritor.numbers;

import app.listeners.ActivityWarmupTask;
import app.listeners.LocalizationDbHelper;
import app.listeners.LogicLevelClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class LogicLevelActivity extends AppCompatActivity {
    /**
     * The score preferences file, read here for the purchase flag and the saved theme.
     */
    public SharedPreferences prefs;

    public GlobalAdmob app;
    public int purchaseFlag = 0;

    // Activity screen for selecting logic difficulty levels.
    // Displays math expressions of various difficulty levels.

    public String dbName;
    public String tableName;

    public String levelPrefsName;

    public String levelKey;

    /**
     * Used both as the argument to ActivityWarmupTask and as the first button's level index.
     */
    public final static int zeroValue = 0;

    public int themeMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences(getResources().getString(R.string.score_prefs_name), MODE_PRIVATE);

        app = (GlobalAdmob) getApplicationContext();

        purchaseFlag = prefs.getInt("pokupka", 0);

        // Runs before super.onCreate. ActivityWarmupTask is passed as the listener Mobile Ads
        // calls when initialization completes.
        MobileAds.initialize(this, new ActivityWarmupTask(zeroValue));

        // Night or undefined gives 2 and day gives 1; this is used only when no theme is saved.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                themeMode = 2; // Dark theme
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                themeMode = 1; // Light theme
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                themeMode = 2; // Default to dark theme
                break;
        }

        // Apply the theme saved in SharedPreferences
        if (prefs.getInt(getResources().getString(R.string.theme_pref), themeMode) == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Set layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logic_screen);

        Button button1 = (Button) findViewById(R.id.button_one);
        Button button2 = (Button) findViewById(R.id.button_two);
        Button button3 = (Button) findViewById(R.id.button_three);
        TextView textView = (TextView) findViewById(R.id.textView_logic_level);

        dbName = getResources().getString(R.string.asset_db);
        tableName = getResources().getString(R.string.database_name);

        levelPrefsName = getResources().getString(R.string.logic_prefs);
        levelKey = getResources().getString(R.string.logic_level);

        LocalizationDbHelper localizationDbHelper;
        ArrayList strings;
        localizationDbHelper = new LocalizationDbHelper(this, dbName, tableName);
        // The list must hold at least seven entries: index 0 is the heading, and pairs 1–2, 3–4
        // and 5–6 are the operands of the three expressions.
        strings = localizationDbHelper.loadByLevel(true);


        textView.setText((String) strings.get(0));

        String s1 = (String) strings.get(1);
        String s2 = (String) strings.get(2);
        String s3 = (String) strings.get(3);
        String s4 = (String) strings.get(4);
        String s5 = (String) strings.get(5);
        String s6 = (String) strings.get(6);

        // Create display strings by concatenating numbers and operator
        s1 += " " + getResources().getString(R.string.multiplication_sign) + " " + s2;
        // Each label joins two operands around the multiplication sign resource with single
        // spaces. For example, entries "2" and "3" become "2", a space, the sign, a space, "3".
        s3 += " " + getResources().getString(R.string.multiplication_sign) + " " + s4;
        s5 += " " + getResources().getString(R.string.multiplication_sign) + " " + s6;

        // Set text of level buttons
        button1.setText(s1);
        button2.setText(s3);
        button3.setText(s5);

        // Set button click listeners using LogicLevelClickListener
        // Each button represents a difficulty level (0, 1, 2)
        button1.setOnClickListener(new LogicLevelClickListener
                (this, zeroValue));

        // Indexes 1 and 2 mark the second and third levels, after zeroValue for the first.
        button2.setOnClickListener(new LogicLevelClickListener
                (this, 1));

        button3.setOnClickListener(new LogicLevelClickListener
                (this, 2));
    }
}
