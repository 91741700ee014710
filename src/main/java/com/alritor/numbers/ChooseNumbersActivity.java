/*
 * Lets the user pick one of three number ranges before the learning screen opens. onCreate applies
 * the stored day or night theme before inflating the layout and picks colours and icons to match.
 * It then fills the title and three buttons from a localized string list and reads preference keys
 * and values from resources into fields. Each click handler writes the shared mode value and its
 * own range value into the settings preferences, then starts LearningNumbersButtonsActivity, so
 * the handlers rely on onCreate having run.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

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

import java.util.ArrayList;

public class ChooseNumbersActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Theme code derived from the system night mode, 1 for day and 2 for night or undefined; it is
     * the default when no theme is saved.
     */
    public int nightMode;

    public String modeValue;
    public String range10Value;
    public String range100Value;
    public String range1000Value;

    public String modeKey;
    public String rangeKey;
    public String prefsName;
    public String categoryKey;
    public String categoryName;

    /**
     * The three click handlers differ only in the range value they store; apply() writes to disk
     * asynchronously, but the in-memory preferences already hold the new values when the next
     * activity starts.
     */
    public void onClick100(View view) {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(modeKey, modeValue);
        editor.putString(rangeKey, range100Value);
        editor.apply();
        Intent intent = new Intent(this, LearningNumbersButtonsActivity.class);
        startActivity(intent);
    }

    public void onClick1000(View view) {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(modeKey, modeValue);
        editor.putString(rangeKey, range1000Value);
        editor.apply();
        Intent intent = new Intent(this, LearningNumbersButtonsActivity.class);
        startActivity(intent);
    }

    public void onClick1_10(View view) {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(modeKey, modeValue);
        editor.putString(rangeKey, range10Value);
        editor.apply();
        Intent intent = new Intent(this, LearningNumbersButtonsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences uiPrefs = getSharedPreferences(getResources().getString(R.string.numbers_4_settings_ui_prefsfile), Context.MODE_PRIVATE);
        int defaultTheme;
        // uiMode masked by UI_MODE_NIGHT_MASK is 0x10 for day and 0x20 for night, and shifting
        // right by four gives 1 or 2; an undefined mode (0) is treated as night and gives 2.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                defaultTheme = Configuration.UI_MODE_NIGHT_NO >> 4;
                nightMode = defaultTheme;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                nightMode = defaultTheme;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                nightMode = defaultTheme;
                break;
        }
        int savedTheme;
        // A saved theme overrides the system one; only the stored value 2 selects night mode, and
        // any other number gives day.
        savedTheme = uiPrefs.getInt(getResources().getString(R.string.numbers_4_settings_ui_prefs_theme), nightMode);
        if (savedTheme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // setDefaultNightMode is called before super.onCreate so the activity inflates its layout
        // under the chosen mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_choose_numbers);

        TextView btn1Field = findViewById(R.id.activity_numbers_choose_numbers_1_10_field);
        TextView btn2Field = findViewById(R.id.activity_numbers_choose_numbers_100_field);
        TextView btn3Field = findViewById(R.id.activity_numbers_choose_numbers_1000_field);
        TextView label1Field = findViewById(R.id.activity_numbers_learning_numbers_buttons_label_field);

        ImageView btn1ImgField = findViewById(R.id.activity_numbers_choose_numbers_1_10_img_field);
        ImageView btn2ImgField = findViewById(R.id.activity_numbers_choose_numbers_100_img_field);
        ImageView btn3ImgField = findViewById(R.id.activity_numbers_choose_numbers_1000_img_field);

        // The night theme applied above gets the primary colour and plain grid icons; the day
        // theme gets the secondary colour and _white_black icons.
        if (savedTheme == 2) {
            label1Field.setTextColor(ContextCompat.getColor(this, R.color.primaryUIcolor));
            btn1ImgField.setImageResource(R.drawable.ic_numbers_chapter_101_grid);
            btn2ImgField.setImageResource(R.drawable.ic_numbers_chapter_100_grid);
            btn3ImgField.setImageResource(R.drawable.ic_numbers_chapter_1000_grid);
        } else {
            label1Field.setTextColor(ContextCompat.getColor(this, R.color.secondaryUIcolor));
            btn1ImgField.setImageResource(R.drawable.ic_numbers_chapter_101_grid_white_black);
            btn2ImgField.setImageResource(R.drawable.ic_numbers_chapter_100_grid_white_black);
            btn3ImgField.setImageResource(R.drawable.ic_numbers_chapter_1000_grid_white_black);
        }
        LocalizationDbHelper objLocalizationDbHelper;
        objLocalizationDbHelper = new LocalizationDbHelper(this, categoryKey, categoryName);
        // The list must hold at least four entries: index 0 is the title, and 1 to 3 label the
        // 1-10, 100 and 1000 buttons in that order.
        ArrayList strings = objLocalizationDbHelper.loadByMode(false);
        label1Field.setText((CharSequence) strings.get(0));
        btn1Field.setText((CharSequence) strings.get(1));
        btn2Field.setText((CharSequence) strings.get(2));
        btn3Field.setText((CharSequence) strings.get(3));

        // The mode value, range values, modeKey, rangeKey and prefsName are read by the click
        // handlers, which can only fire after this point.
        modeValue = getResources().getString(R.string.numbers_4_global_const_range_100_mode_value);
        range10Value = getResources().getString(R.string.numbers_4_global_const_range_10_range_value);
        range100Value = getResources().getString(R.string.numbers_4_global_const_range_100_range_value);
        range1000Value = getResources().getString(R.string.numbers_4_global_const_range_1000_range_value);
        modeKey = getResources().getString(R.string.numbers_4_settings_mode_key);
        rangeKey = getResources().getString(R.string.numbers_4_settings_range_key);
        prefsName = getResources().getString(R.string.numbers_4_settings_prefsfile);
        categoryKey = getResources().getString(R.string.numbers_4_localization_category_key);
        categoryName = getResources().getString(R.string.numbers_4_localization_categories_tablename);

    }
}
