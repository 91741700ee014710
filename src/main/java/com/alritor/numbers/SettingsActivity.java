/*
 * Settings screen with two switches and a button whose labels come from
 * LocalizationDbHelper.loadStatStrings. onCreate applies the saved or system night mode before
 * super.onCreate. It reads the saved app_theme value into themeMode and, with its own default of
 * 1, into the switch states, then attaches SettingsCheckListener to each switch and
 * RowClickListener to the button. toggleTheme writes the opposite of themeMode as the new
 * app_theme value and restarts the activity, so the next onCreate applies it. Leaving by Back
 * first writes a value into the sounddata preferences.
 */
package com.alritor.numbers;

import app.listeners.LocalizationDbHelper;
import app.listeners.RowClickListener;
import app.listeners.SettingsCheckListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {

    public int currentNightMode;
    public int themeMode;
    public SwitchCompat sw1;
    public SwitchCompat sw2;
    public Button bt1;
    public String mPrefs2;
    public String DB_NAME;
    public String TABLE_NAME;
    public String DB_NAME2;
    public String TABLE_NAME2;
    public SharedPreferences mSharedPref;
    public SharedPreferences.Editor editor;
    public ArrayList<String> mPairs;

    /**
     * Passed as is and negated to loadStatStrings to pick its two result lists.
     */
    public final boolean mPolicy = true;
    public final static int defaultValue = 0;

    /**
     * Relies on themeMode and mSharedPref set in onCreate. Example: themeMode 1 (MODE_NIGHT_NO)
     * stores 2 (MODE_NIGHT_YES); any other value, including an unsaved system dark mode, stores 1.
     */
    public final void toggleTheme() {
        if (themeMode == AppCompatDelegate.MODE_NIGHT_NO) {
            editor = mSharedPref.edit();
            editor.putInt(getResources().getString(R.string.app_theme), AppCompatDelegate.MODE_NIGHT_YES);
            editor.apply();
        } else {
            editor = mSharedPref.edit();
            editor.putInt(getResources().getString(R.string.app_theme), AppCompatDelegate.MODE_NIGHT_NO);
            editor.apply();
        }

        // Finishing and restarting makes a new instance run onCreate, which reads the value just
        // written and applies it with setDefaultNightMode; the fade animations replace the default
        // transition.
        finish();
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onBackPressed() {
        String backPrefs = getResources().getString(R.string.sounddata);
        SharedPreferences themePrefs = getSharedPreferences(backPrefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = themePrefs.edit();
        // The sounddata string names both the file and the key; super.onBackPressed then performs
        // the normal back navigation.
        editor.putInt(backPrefs, 333);
        editor.apply();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
//--------Checking system's theme
        SharedPreferences mPrefs = getSharedPreferences(getResources().getString(R.string.preferences_profile),
                MODE_PRIVATE);
        int setLightMode = AppCompatDelegate.MODE_NIGHT_NO;
        int setDarkMode = AppCompatDelegate.MODE_NIGHT_YES;
        switch (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) { // Get night mode.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                currentNightMode = setDarkMode;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                currentNightMode = setLightMode;
                break;
        }

        //  Set app theme, the saved one wins over the system one
        if (mPrefs.getInt(getResources().getString(R.string.app_theme), currentNightMode) == setDarkMode) {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setDarkMode);
            // the app is in dark mode
        } else {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setLightMode);
            // the app is in light mode
        }

//--------------------------------------
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        sw1 = findViewById(R.id.switch1);
        sw2 = findViewById(R.id.switch2);
        bt1 = findViewById(R.id.privacy);

        mPrefs2 = getResources().getString(R.string.preferences_profile);
        DB_NAME = getResources().getString(R.string.db_filename_strings);
        TABLE_NAME = getResources().getString(R.string.tablename_dbstrings);
        DB_NAME2 = getResources().getString(R.string.db_filename_statistic);
        TABLE_NAME2 = getResources().getString(R.string.tablename_dbstatistic);
        // Like the theme check above, themeMode falls back to the system mode when no theme is
        // saved.
        themeMode = mPrefs.getInt(getResources().getString(R.string.app_theme), currentNightMode);

        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, DB_NAME, TABLE_NAME);
        // Positions 0, 1 and 2 label sw1, sw2 and bt1, so the list needs at least three entries.
        ArrayList<String> mlistStrings = localizationDb.loadStatStrings(!mPolicy);

        // The second list is kept in the public mPairs field.
        mPairs = localizationDb.loadStatStrings(mPolicy);
        //--------------------------------------------------------------

        sw1.setText(mlistStrings.get(0));
        sw2.setText(mlistStrings.get(1));
        bt1.setText(mlistStrings.get(2));

        // Same file as mPrefs above; toggleTheme writes the new theme through this reference.
        mSharedPref = getSharedPreferences(mPrefs2, Context.MODE_PRIVATE);
        //获取（String传入的键名，返回默认值）
        int sb = mSharedPref.getInt(getResources().getString(R.string.app_theme), 1);
        //------------

        if (sb == 1) {
            // sb defaults to 1, the value of MODE_NIGHT_NO, so with no saved theme sw1 is checked
            // and sw2 is not; a saved 2 (MODE_NIGHT_YES) flips both.
            sw1.setChecked(true);
            sw2.setChecked(false);
        } else {
            sw1.setChecked(false);
            sw2.setChecked(true);
        }
        //-------------
        sw1.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));

        // Codes 0 and 1 follow sw1 and sw2.
        sw2.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));

        // The button listener receives the saved theme value sb and code 2.
        bt1.setOnClickListener(new RowClickListener(this, sb, 2));

    }
}
