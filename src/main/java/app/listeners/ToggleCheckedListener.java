/*
 * Keeps two voice switches exclusive. When one is turned on, it turns the other off; the left case
 * also stores 0 and the right case 1 under voiceKey in the voicePrefsName preferences. When one is
 * turned off, it turns the other back on. setChecked fires the other switch's change listener when
 * its state changes, so with this class attached to both switches the two cases call each other.
 * An index other than 0 or 1 does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.alritor.numbers.LearningNumbersButtonsActivity;

import androidx.core.content.ContextCompat;

/**
 * Index 0 serves the left voice switch and 1 the right.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int index;
   public final KeyEvent.Callback target;

   public ToggleCheckedListener(KeyEvent.Callback target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (index) {
         // The isChecked argument is not used; the switch state is read from the activity instead.
         case 0: {
            // Throws ClassCastException if target is not a LearningNumbersButtonsActivity.
            LearningNumbersButtonsActivity activity = (LearningNumbersButtonsActivity)this.target;
            // Left on: right is forced off, colors are refreshed through applyTrackColors and
            // voice 0 is stored.
            if (activity.leftSwitch.isChecked()) {
               activity.rightSwitch.setChecked(false);
               activity.applyTrackColors();
               SharedPreferences.Editor editor = activity.getSharedPreferences(activity.voicePrefsName, Context.MODE_PRIVATE).edit();
               editor.putInt(activity.voiceKey, 0);
               editor.apply();
            } else {
               // Left off: right is turned back on so one switch stays selected, and no voice is
               // written here. If right carries the index 1 listener, that handler runs, unchecks
               // left (already off, so no further event) and stores 1.
               activity.rightSwitch.setChecked(true);
               // colorMode 1 picks one pair of color resources and any other value the other pair;
               // only the right thumb and track and the left thumb are tinted, not the left track.
               if (activity.colorMode == 1) {
                  activity.rightSwitch.getThumbDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099680), PorterDuff.Mode.MULTIPLY);
                  activity.rightSwitch.getTrackDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099680), PorterDuff.Mode.MULTIPLY);

                  activity.leftSwitch.getThumbDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099678), PorterDuff.Mode.MULTIPLY);

               } else {
                  activity.rightSwitch.getThumbDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099679), PorterDuff.Mode.MULTIPLY
                  );
                  activity.rightSwitch.getTrackDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099679), PorterDuff.Mode.MULTIPLY
                  );

                  activity.leftSwitch.getThumbDrawable().setColorFilter(
                          ContextCompat.getColor(activity, 2131099677), PorterDuff.Mode.MULTIPLY
                  );
               }
            }
            break;
         }
         case 1: {
            // Unlike case 0, this case changes no colors.
            LearningNumbersButtonsActivity activity = (LearningNumbersButtonsActivity)this.target;
            if (activity.rightSwitch.isChecked()) {
               activity.leftSwitch.setChecked(false);
               // The same file and mode the left switch writes.
               SharedPreferences preferences = activity.getSharedPreferences(activity.voicePrefsName, Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = preferences.edit();
               editor.putInt(activity.voiceKey, 1);
               editor.apply();
            } else {
               // Right off: left is turned on again; any stored voice then comes from the left
               // switch's handler, if it has one.
               activity.leftSwitch.setChecked(true);
            }
            break;
         }
      }
   }
}
