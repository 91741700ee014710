/*
 * Lets the user pick the operation whose statistics are shown next. onCreate applies the saved or
 * system night mode before super.onCreate and binds the views. It picks the dark (_w) or light
 * (_b) icon set from the mode just applied, then fills the title from loadByLevel(false) and the
 * four operation labels from loadDefaultStrings. Each onClick handler stores its number, 1 to 4,
 * as an int under the key equal to the preferences_profile string in the file of the same name,
 * then opens FullStat. StatisticsActivity reads that same int and shows its time row only when it
 * is 1.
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

public class StatisticChoose extends AppCompatActivity {
    /**
     * Image views for the four operation icons; onCreate gives them the minus, multiply, divide
     * and plus images in that order.
     */
    public ImageView operation1;
    public ImageView operation2;
    public ImageView operation3;
    public ImageView operation4;
    public TextView add;
    public TextView sub;
    public TextView mult;
    public TextView div;
    public TextView tv;
    public String db;
    public String tablename;
    public int currentNightMode;
    /**
     * Profile preferences. They are assigned first in onCreate and used by every click handler, so
     * the handlers need onCreate to have run.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    /**
     * Stores 1 and opens FullStat; onClick2 to onClick4 store 2, 3 and 4 the same way.
     */
    public void onClick1(View view) {
        editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.preferences_profile), 1);
        // apply updates the in-memory value at once, so FullStat, started next, sees the new
        // number.
        editor.apply();
        startActivity(new Intent(StatisticChoose.this, FullStat.class));
    }

    public void onClick2(View view) {
        editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.preferences_profile), 2);
        editor.apply();
        startActivity(new Intent(StatisticChoose.this, FullStat.class));
    }

    public void onClick3(View view) {
        editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.preferences_profile), 3);
        editor.apply();
        startActivity(new Intent(StatisticChoose.this, FullStat.class));
    }

    public void onClick4(View view) {
        editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.preferences_profile), 4);
        editor.apply();
        startActivity(new Intent(StatisticChoose.this, FullStat.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.preferences_profile), Context.MODE_PRIVATE);
        int setLightMode = AppCompatDelegate.MODE_NIGHT_NO;
        int setDarkMode = AppCompatDelegate.MODE_NIGHT_YES;
        // UNDEFINED falls through to dark, so the system fallback is dark unless the device
        // reports day mode.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) { // Get night mode.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                currentNightMode = setDarkMode;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                currentNightMode = setLightMode;
                break;
        }
        //  Set app theme, the saved one wins over the system one
        if (sharedPreferences.getInt(getResources().getString(R.string.app_theme), currentNightMode) == setDarkMode) {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setDarkMode);
        } else {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setLightMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_choose);

        add = (TextView) findViewById(R.id.stat_add);
        sub = (TextView) findViewById(R.id.stat_sub);
        mult = (TextView) findViewById(R.id.stat_mult);
        div = (TextView) findViewById(R.id.stat_div);

        operation1 = (ImageView) findViewById(R.id.operation1);
        operation2 = (ImageView) findViewById(R.id.operation2);
        operation3 = (ImageView) findViewById(R.id.operation3);
        operation4 = (ImageView) findViewById(R.id.operation4);

        tv = (TextView) findViewById(R.id.stat_title);
        db = getResources().getString(R.string.db_filename_strings);
        tablename = getResources().getString(R.string.tablename_dbstrings);
        // Icons follow the theme applied above
        if (AppCompatDelegate.getDefaultNightMode() != setLightMode) {
            // getDefaultNightMode returns the mode set just above, so these icons follow the saved
            // theme, or the system one when none is saved.
            operation1.setImageResource(R.drawable.stat_minus_w);
            operation2.setImageResource(R.drawable.stat_multi_w);
            operation3.setImageResource(R.drawable.stat_devide_w);
            operation4.setImageResource(R.drawable.stat_plus_w);
        } else {
            operation1.setImageResource(R.drawable.stat_minus_b);
            operation2.setImageResource(R.drawable.stat_multi_b);
            operation3.setImageResource(R.drawable.stat_devide_b);
            operation4.setImageResource(R.drawable.stat_plus_b);
        }

        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, db, tablename);
        ArrayList<String> strings;
        // Only position 4 of this list is used, so it needs at least five entries.
        strings = localizationDb.loadByLevel(false);
        ArrayList<String> stringsDefault;
        stringsDefault = localizationDb.loadDefaultStrings();


        tv.setText(strings.get(4));
        // loadDefaultStrings positions 0 to 3 label add, subtract, multiply and divide.
        add.setText(stringsDefault.get(0));
        sub.setText(stringsDefault.get(1));
        mult.setText(stringsDefault.get(2));
        div.setText(stringsDefault.get(3));
    }

}
