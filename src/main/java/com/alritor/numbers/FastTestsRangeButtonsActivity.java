/*
 * Lists the fast-test ranges vertically. onCreate reads the stored purchase level and theme from
 * the UI preferences and applies night or day mode before inflating the layout. It then hands a
 * FastTestRowAdapter four string arrays from resources together with the purchase level.
 */
package com.alritor.numbers;

import app.listeners.FastTestRowAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatDelegate;

public class FastTestsRangeButtonsActivity extends androidx.appcompat.app.AppCompatActivity {
    public SharedPreferences preferences;
    public int theme;

    public int purchaseLevel = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        preferences = getSharedPreferences(getResources().getString(R.string.numbers_4_settings_ui_prefsfile), Context.MODE_PRIVATE);
        // Read under the key "pokupka", with 0 when absent; here it is only passed on to the
        // adapter.
        purchaseLevel = preferences.getInt("pokupka", 0);

        int defaultTheme;
        // Day gives 1, and night or undefined gives 2; a saved theme overrides that, and only 2
        // turns night mode on.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                defaultTheme = Configuration.UI_MODE_NIGHT_NO >> 4;
                theme = defaultTheme;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                theme = defaultTheme;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                defaultTheme = Configuration.UI_MODE_NIGHT_YES >> 4;
                theme = defaultTheme;
                break;
        }
        int saveTheme;
        saveTheme = preferences.getInt(getResources().getString(R.string.numbers_4_settings_ui_prefs_theme), theme);
        if (saveTheme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_fast_tests_range_buttons);

        RecyclerView recyclerView = findViewById(R.id.activity_numbers_fast_test_range_buttons_recycler_view_field);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The four resource arrays are passed side by side with the purchase level, and the
        // adapter builds the list rows from them.
        recyclerView.setAdapter(new FastTestRowAdapter(this, getResources().getStringArray(R.array.FastTests_Range), getResources().getStringArray(R.array.FastTests_StringPreference), getResources().getStringArray(R.array.FastTests_IntegerPreference), getResources().getStringArray(R.array.FastTests_Activity), purchaseLevel));
    }
}
