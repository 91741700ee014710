/*
 * Builds the training-menu screen. It picks night or day mode from the saved theme preference,
 * falling back to the system night setting, then fills three buttons, a heading and two switches
 * with strings loaded through LocalizationDbHelper. The stored game mode decides whether both
 * switches are hidden, and which activity, time limit and maximum score go into nextIntent,
 * nextTimeLimit and nextMaxScore. All of these public fields are set before any listener is
 * attached. Each listener gets this activity and an index. applyTrackColors needs both switches
 * and colorMode assigned before it runs.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import app.listeners.LocalizationDbHelper;
import app.listeners.MenuClickListener;
import app.listeners.ToggleCheckedListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

// Activity containing the main buttons and switches
// of the training menu.
public class LearningNumbersButtonsActivity extends AppCompatActivity {

    // Reference to global Application object
    public GlobalAdmob app;

    // Purchase flag
    public int purchaseFlag = 0;

    // SharedPreferences instance
    public SharedPreferences preferences;

    /**
     * System night-mode result, used only as the fallback when no theme is saved: 2 for night or
     * undefined, 1 for day.
     */
    public int themeMode;

    /**
     * Its thumb and track are both tinted by applyTrackColors.
     */
    public SwitchCompat leftSwitch;

    /**
     * Only its thumb is tinted by applyTrackColors, with a different colour from the left switch.
     */
    public SwitchCompat rightSwitch;

    // SharedPreferences file name
    public String prefsName;

    /**
     * Preference file and key names read from resources in onCreate; of these, only modeKey is
     * read inside this class.
     */
    public String modeKey;
    public String voicePrefsName;
    public String voiceKey;
    public String difficultyKey;

    /**
     * Both values depend on the game mode: the math mode uses the learning_numbers resources, any
     * other mode uses the modes and word-learning resources.
     */
    public int nextTimeLimit;
    public int nextMaxScore;

    /**
     * Target screen chosen in onCreate: MathTestActivity for mode 11, LearningNumbersActivity for
     * any other mode.
     */
    public Intent nextIntent;

    /**
     * The initial 2 is replaced in onCreate. In applyTrackColors, 1 selects the light colours and
     * any other value selects the dark variants.
     */
    public int colorMode = 2;

    /**
     * Passed to LocalizationDbHelper to load the screen's texts.
     */
    public String dbName;
    public String tableName;

    /**
     * The night mode is set before super.onCreate, so the layout inflated afterwards already uses
     * the chosen theme.
     */
    @Override
    // Called when the activity is created.
    // Responsible for initializing the screen,
    // applying themes, and setting button behavior.
    public final void onCreate(Bundle savedInstanceState) {

        // The cast succeeds only if the application object is a GlobalAdmob; otherwise it throws
        // ClassCastException.
        app = (GlobalAdmob) getApplicationContext();

        prefsName = getResources().getString(R.string.score_prefs_name);
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

        // Retrieve purchase flag
        purchaseFlag = preferences.getInt("pokupka", 0);

        // The mask keeps only the night bits of uiMode. For example, a device in dark mode gives
        // UI_MODE_NIGHT_YES, so themeMode becomes 2 and a missing saved theme means night mode.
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
        if (preferences.getInt(getResources().getString(R.string.theme_pref), themeMode) == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Call parent class method
        super.onCreate(savedInstanceState);

        // Set layout
        setContentView(R.layout.main_buttons);

        // Open SharedPreferences
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

        // When nothing is saved, this falls back to the system night mode, as the theme above.
        colorMode = preferences.getInt(

                getResources().getString(R.string.theme_pref),
                themeMode
        );

        Button button1 = (Button) findViewById(R.id.button1);
        Button button2 = (Button) findViewById(R.id.button2);
        Button button3 = (Button) findViewById(R.id.button_operations);
        TextView textView = (TextView) findViewById(R.id.textView_rejimtraining);
        leftSwitch = (SwitchCompat) findViewById(R.id.left_switch);
        rightSwitch = (SwitchCompat) findViewById(R.id.right_switch);

        dbName = getResources().getString(R.string.asset_db);
        tableName = getResources().getString(R.string.database_name);

        prefsName = getResources().getString(R.string.score_prefs_name);
        difficultyKey = getResources().getString(R.string.game_difficulty);

        modeKey = getResources().getString(R.string.game_mode);

        voiceKey = getResources().getString(R.string.speech_pref_param);
        voicePrefsName = getResources().getString(R.string.speech_pref);

        // The same value 11 that hides both switches here also selects MathTestActivity below.
        if (preferences.getInt(getResources().getString(R.string.game_mode), 0) == 11) {

            leftSwitch.setVisibility(View.INVISIBLE);
            rightSwitch.setVisibility(View.INVISIBLE);
        }

        // Must come after the switches are found and colorMode is read, or the tint calls would
        // hit null switches or use the default colour mode.
        applyTrackColors();

        LocalizationDbHelper localizationDbHelper;
        ArrayList strings;
        localizationDbHelper = new LocalizationDbHelper(this, dbName, tableName);
        // The list needs at least six entries: index 0 is the heading, 1 to 3 are the buttons, 5
        // is the left switch and 4 is the right switch.
        strings = localizationDbHelper.loadLanguageStrings();

        button1.setText((String) strings.get(1));

        button2.setText((String) strings.get(2));

        textView.setText((String) strings.get(0));

        button3.setText((String) strings.get(3));

        leftSwitch.setText((String) strings.get(5));
        rightSwitch.setText((String) strings.get(4));

        // Open SharedPreferences
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

        // Determine training mode
        if (preferences.getInt(modeKey, 0) == 11) {
            // Math mode
            nextIntent = new Intent(LearningNumbersButtonsActivity.this, MathTestActivity.class);

            // Retrieve time limit and maximum score for math mode
            nextTimeLimit = (getResources().getInteger(R.integer.learning_numbers_time));
            nextMaxScore = (getResources().getInteger(R.integer.learning_numbers_max_score));
        } else {
            // Vocabulary mode
            nextIntent = new Intent(LearningNumbersButtonsActivity.this, LearningNumbersActivity.class);

            // Retrieve time limit and maximum score for vocabulary mode
            nextTimeLimit = (getResources().getInteger(R.integer.learning_numbers_time_modes));
            nextMaxScore = (getResources().getInteger(R.integer.word_learning_max_score));
        }

        // Indexes 0, 1 and 2 tell the shared listener class which button was pressed.
        button1.setOnClickListener(new MenuClickListener(this, 0));

        button2.setOnClickListener(new MenuClickListener(this, 1));

        button3.setOnClickListener(new MenuClickListener(this, 2));

        // Index 0 marks the left switch and 1 the right one.
        leftSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
        rightSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
    }

    /**
     * Tints with MULTIPLY, so each colour is multiplied into the existing drawable rather than
     * replacing it.
     */
    public final void applyTrackColors() {

        if (colorMode == 1) {

            leftSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.bright_text), PorterDuff.Mode.MULTIPLY);
            leftSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.bright_text), PorterDuff.Mode.MULTIPLY);

            rightSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.hide_text), PorterDuff.Mode.MULTIPLY);
        } else {

            leftSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.bright_text_dark), PorterDuff.Mode.MULTIPLY);
            leftSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.bright_text_dark), PorterDuff.Mode.MULTIPLY);

            rightSwitch.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.hide_text_dark), PorterDuff.Mode.MULTIPLY);
        }
    }
}
