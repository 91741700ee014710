/*
 * Offers three test variants after MathTestsOperationsActivity has stored the chosen operation
 * under the testmode key. onCreate reads pokupka from the profile preferences and applies the
 * saved or system night mode before super.onCreate. It fills the prompt and the three option
 * buttons from loadByMode(true) and attaches a TypeTestClickListener with its own code to each
 * button.
 */
package com.alritor.numbers;

import app.listeners.LocalizationDbHelper;
import app.listeners.TypeTestClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class TypeTestActivity extends AppCompatActivity {
    public GlobalAdmob app;
    public String dashUserDb;
    public String dashUserTable;
    /**
     * Resource string loaded in onCreate and kept in a public field.
     */
    public String testmodeValue;
    public int currentNightMode;
    public SharedPreferences mPrefs;
    /**
     * Read in onCreate from the profile preferences under the pokupka key, 0 when absent.
     */
    public int pokupka = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This cast throws ClassCastException if the application class is not GlobalAdmob.
        app = (GlobalAdmob) this.getApplicationContext();
        mPrefs = getSharedPreferences(getResources().getString(R.string.preferences_profile), Context.MODE_PRIVATE);
        pokupka = mPrefs.getInt("pokupka", 0);

//--------Checking android's system theme
        int setLightMode = AppCompatDelegate.MODE_NIGHT_NO;
        int setDarkMode = AppCompatDelegate.MODE_NIGHT_YES;
        // UNDEFINED falls through to dark; the saved app_theme value, when present, overrides
        // this.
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
        setContentView(R.layout.activity_type_test);
        // Database and table names come from the same string resources the other screens use for
        // localized text.
        dashUserDb = getResources().getString(R.string.db_filename_strings);
        dashUserTable = getResources().getString(R.string.tablename_dbstrings);
        testmodeValue = getResources().getString(R.string.testmode_value);

        Button optionButton1 = (Button) findViewById(R.id.option1);
        Button optionButton2 = (Button) findViewById(R.id.option2);
        Button optionButton3 = (Button) findViewById(R.id.option3);
        TextView textView = (TextView) findViewById(R.id.text1);
        //-----------------------------------

        ArrayList<String> localizationStrings;
        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, dashUserDb, dashUserTable);
        // Position 0 is the prompt text and positions 1 to 3 are the three button labels, so the
        // list needs at least four entries.
        localizationStrings = localizationDb.loadByMode(true);

        optionButton1.setText(localizationStrings.get(1));
        optionButton2.setText(localizationStrings.get(2));
        optionButton3.setText(localizationStrings.get(3));
        textView.setText(localizationStrings.get(0));

        // The listener codes 0, 1 and 2 follow the buttons option1, option2 and option3, one to
        // one.
        optionButton1.setOnClickListener(new TypeTestClickListener(this, 0));

        optionButton2.setOnClickListener(new TypeTestClickListener(this, 1));

        optionButton3.setOnClickListener(new TypeTestClickListener(this, 2));


    }
}
