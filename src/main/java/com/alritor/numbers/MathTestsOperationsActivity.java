/*
 * Lets the user pick one of four arithmetic operations for a test and passes the choice on to
 * TypeTestActivity through the preferences file named by the preferences_profile string. onCreate
 * first settles the night mode and applies it before super.onCreate: the saved app_theme value is
 * used, or the system setting when nothing is saved. It then labels the four buttons from
 * LocalizationDbHelper.loadByMode(false) and picks the icon set that matches the applied mode.
 * Each click handler writes its values with apply and then starts TypeTestActivity.
 */
package com.alritor.numbers;

import app.listeners.LocalizationDbHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MathTestsOperationsActivity extends AppCompatActivity {

    /**
     * AppCompatDelegate night mode derived from the system configuration; it is only the fallback
     * used when no app_theme value has been saved.
     */
    public int currentNightMode;
    public SharedPreferences mPrefs;
    public String mPrefsProfile;
    public String DB_NAME;
    public String TABLE_NAME;

    /**
     * Stores 1 under the testmode key and 0 under the key that equals the profile file name, then
     * opens TypeTestActivity; the other three handlers differ only in the mode value 2, 3 or 4.
     * That 0 is the same int StatisticsActivity reads to decide whether to show its time row.
     */
    public void onClickAdd(View view) {
        mPrefs = getSharedPreferences(mPrefsProfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mPrefsProfile, 0);
        editor.putInt(getResources().getString(R.string.testmode), 1); // Add (+)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next already reads the new values.
        editor.apply();
        startActivity(new Intent(MathTestsOperationsActivity.this, TypeTestActivity.class));
    }

    public void onClickSub(View view) {
        mPrefs = getSharedPreferences(mPrefsProfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mPrefsProfile, 0);
        editor.putInt(getResources().getString(R.string.testmode), 2); // Sub (-)
        editor.apply();
        startActivity(new Intent(MathTestsOperationsActivity.this, TypeTestActivity.class));
    }

    public void onClickMult(View view) {
        mPrefs = getSharedPreferences(mPrefsProfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mPrefsProfile, 0);
        editor.putInt(getResources().getString(R.string.testmode), 3); // Mult (*)
        editor.apply();
        startActivity(new Intent(MathTestsOperationsActivity.this, TypeTestActivity.class));
    }

    public void onClickDiv(View view) {
        mPrefs = getSharedPreferences(mPrefsProfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(mPrefsProfile, 0);
        editor.putInt(getResources().getString(R.string.testmode), 4); // Div (/)
        editor.apply();
        startActivity(new Intent(MathTestsOperationsActivity.this, TypeTestActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The preferences are read before super.onCreate because the night mode has to be chosen
        // before the activity is created and its layout inflated.
        mPrefsProfile = getResources().getString(R.string.preferences_profile);
        mPrefs = getSharedPreferences(mPrefsProfile, Context.MODE_PRIVATE);

        //  Check android system theme
        int setLightMode = AppCompatDelegate.MODE_NIGHT_NO;
        int setDarkMode = AppCompatDelegate.MODE_NIGHT_YES;
        // Masking uiMode keeps only the night bits, and UNDEFINED falls through to the dark case,
        // so a device that reports no preference starts dark unless a theme is saved. Example: a
        // device in day mode reports UI_MODE_NIGHT_NO, giving MODE_NIGHT_NO.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_tests_operations);
        DB_NAME = getResources().getString(R.string.db_filename_strings);
        TABLE_NAME = getResources().getString(R.string.tablename_dbstrings);
        mPrefsProfile = getResources().getString(R.string.preferences_profile);
        TextView add = findViewById(R.id.btn_add);
        TextView sub = findViewById(R.id.sub);
        TextView mult = findViewById(R.id.mult);
        TextView div = findViewById(R.id.div);
        ImageView addIcon = findViewById(R.id.plus);
        ImageView subIcon = findViewById(R.id.minus);
        ImageView multIcon = findViewById(R.id.multi);
        ImageView divIcon = findViewById(R.id.devide);
        ArrayList<String> mlistStrings;
        // loadByMode(false) must return at least four strings. Positions 0 to 3 label add,
        // subtract, multiply and divide in that order, and a shorter list makes get throw
        // IndexOutOfBoundsException.
        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, DB_NAME, TABLE_NAME);
        mlistStrings = localizationDb.loadByMode(false);

        add.setText(mlistStrings.get(0));
        sub.setText(mlistStrings.get(1));
        mult.setText(mlistStrings.get(2));
        div.setText(mlistStrings.get(3));
        // Icons follow the theme applied above
        if (AppCompatDelegate.getDefaultNightMode() != setLightMode) {
            // The _w icons are used for the dark theme and the _b icons for the light one.
            addIcon.setImageResource(R.drawable.plus_w);
            subIcon.setImageResource(R.drawable.minus_w);
            multIcon.setImageResource(R.drawable.multi_w);
            divIcon.setImageResource(R.drawable.devide_w);
        } else {
            addIcon.setImageResource(R.drawable.plus_b);
            subIcon.setImageResource(R.drawable.minus_b);
            multIcon.setImageResource(R.drawable.multi_b);
            divIcon.setImageResource(R.drawable.devide_b);
        }
    }
}
