/*
 * Reacts to a settings switch changing by calling toggleTheme. Both branches of the index test
 * make the same call, so every index and both checked states toggle the theme.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.alritor.numbers.SettingsActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final SettingsActivity settingsActivity;

    public SettingsCheckListener(SettingsActivity settingsActivity, int index) {

        this.index = index;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (index == 0) {
            settingsActivity.toggleTheme();
        } else {

            settingsActivity.toggleTheme();
        }
    }
}
