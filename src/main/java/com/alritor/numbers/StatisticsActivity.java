/*
 * Shows the numbers of right and wrong answers and, in one case, a time value. onCreate applies
 * the saved or system night mode before super.onCreate. It then chooses backgrounds and text
 * colors from the same saved theme value, where 1 (MODE_NIGHT_NO) means light and every other
 * value means dark. The counts come from the preferences_statdata file under the dbvalue and
 * dbvalue2 keys. The time row is shown only when the int stored under the preferences_profile key
 * of the profile file is 1. Back returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of
 * the previous screen.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import app.listeners.ActivityClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

public class StatisticsActivity extends AppCompatActivity {
    public final static int defaultValue = 0;
    /**
     * Cast from the application context in onCreate; any other Application class would make that
     * cast throw ClassCastException.
     */
    public GlobalAdmob app;
    public TextView mGoodNum;
    public TextView mBadNum;
    public TextView mSpeedNum;
    public int currentNightMode;


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; CLEAR_TOP finishes the activities above an existing
        // MainActivity in the task.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        app = (GlobalAdmob) this.getApplicationContext();
        SharedPreferences mPrefs = getSharedPreferences(getResources().getString(R.string.preferences_profile), Context.MODE_PRIVATE);

        //  Check android system theme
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

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        mGoodNum = findViewById(R.id.goodnum);
        mBadNum = findViewById(R.id.badnum);
        mSpeedNum = findViewById(R.id.speed);
        Button backToHomePage = findViewById(R.id.btn);
        ConstraintLayout mainLayout = findViewById(R.id.mainLayoutSettings);

        //Checking current theme
        SharedPreferences themePreferences = getSharedPreferences(getResources().getString(R.string.preferences_profile), Context.MODE_PRIVATE);
        // Like the theme check above, this falls back to the system mode when no theme is saved.
        int themeContent = themePreferences.getInt(getResources().getString(R.string.app_theme), currentNightMode);
        // 0 is the fallback both for the int under the profile key and for the time value.
        int defaultValue2 = 0;
        // The key is the profile name itself. MathTestsOperationsActivity writes 0 there and
        // StatisticChoose writes 1 to 4, so after onClick1 on that screen this reads 1 and the
        // time row is shown.
        int speed = themePreferences.getInt(getResources().getString(R.string.preferences_profile), defaultValue2);

        // Example: with nothing saved and the system in day mode, themeContent falls back to
        // MODE_NIGHT_NO, which is 1, and the light styling applies; a saved 2 gives the dark
        // styling.
        if (themeContent == 1) {
            //light theme
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBg));
            mGoodNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shapeborderst));
            mBadNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shapeborderst));
            mSpeedNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shapeborderst));
            mSpeedNum.setTextColor(ContextCompat.getColor(this, R.color.color_speed_label));
        } else {
            //dark theme
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBg2));
            mGoodNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_border_white));
            mBadNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_border_white));
            mSpeedNum.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_border_white));
            mSpeedNum.setTextColor(ContextCompat.getColor(this, R.color.color_speed_label2));
        }

        // The button's behaviour is left to ActivityClickListener, given code 2 and this activity.
        backToHomePage.setOnClickListener(new ActivityClickListener(2, this));

        //---------------------------------

        //Statistics Key
        SharedPreferences myPreferences = getSharedPreferences(getResources().getString(R.string.preferences_statdata), Context.MODE_PRIVATE);
        // Missing counts read as 0, so a first visit shows 0 and 0.
        int good = myPreferences.getInt(getResources().getString(R.string.dbvalue), 0);
        int bad = myPreferences.getInt(getResources().getString(R.string.dbvalue2), 0);
        if (speed == 1) {
            // The time key is a literal, unlike the other keys, which come from string resources.
            int speedRead = myPreferences.getInt("time", defaultValue2);
            mSpeedNum.setText(String.valueOf(speedRead));
        } else {
            // GONE also removes the row's space from the layout, unlike INVISIBLE.
            mSpeedNum.setVisibility(View.GONE);
        }
        //light theme
        if (themeContent == 1) {
            // Text colors follow the same themeContent test as the backgrounds above.
            mGoodNum.setTextColor(ContextCompat.getColor(this, R.color.wintxt));
            mBadNum.setTextColor(ContextCompat.getColor(this, R.color.losetxt));
        }
        //dark theme
        else {
            mGoodNum.setTextColor(ContextCompat.getColor(this, R.color.wintxtw));
            mBadNum.setTextColor(ContextCompat.getColor(this, R.color.losetxtw));
        }

        mGoodNum.setText(String.valueOf(good));
        mBadNum.setText(String.valueOf(bad));
    }
}
