/*
 * When a dialog button using this listener is pressed, calls resetTable on a ResultsDatabaseHelper
 * built from the activity's DB_NAME2 and TABLE_NAME2. The button index i is ignored, so any button
 * given this listener runs the reset.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alritor.numbers.SettingsActivity;

public final class SettingsResetListener implements DialogInterface.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsResetListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ResultsDatabaseHelper dbHelper=new ResultsDatabaseHelper(settingsActivity,settingsActivity.DB_NAME2, settingsActivity.TABLE_NAME2);
        dbHelper.resetTable();
    }
}
