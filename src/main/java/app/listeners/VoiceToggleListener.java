/*
 * Toggles the spoken-voice setting for one of three screens and saves it. The mode given at
 * construction picks the type the activity is cast to: 0 for FastTestsActivity, 1 for
 * LearningNumbersActivity, any other value for TranslatorActivity. Each tap flips that activity's
 * voice flag between 1 and 0, swaps the button icon for the theme in use, and writes the new flag
 * to the given preferences under the key voice.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.alritor.numbers.FastTestsActivity;
import com.alritor.numbers.LearningNumbersActivity;
import com.alritor.numbers.TranslatorActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class VoiceToggleListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final ImageButton voiceButton;
    public final SharedPreferences preferences;
    public final int mode;

    /**
     * activity must be of the type matching mode, or the cast in onClick throws
     * ClassCastException; preferences is whatever file the caller passes, and this class only
     * writes to it.
     */
    public VoiceToggleListener(AppCompatActivity activity, ImageButton voiceButton, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.voiceButton = voiceButton;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                FastTestsActivity fastTestsActivity = (FastTestsActivity) activity;
                // A flag of 1 turns voice off; any other value, including 0 or an unexpected
                // number, turns it on and becomes 1.
                if (fastTestsActivity.voiceEnabled == 1) {
                    fastTestsActivity.voiceEnabled = 0;
                    // The icon id depends on both the new flag and the theme, so four ids cover
                    // off and on for theme 2 and for every other theme.
                    if (fastTestsActivity.theme == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230938));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230965));
                    }
                } else {
                    fastTestsActivity.voiceEnabled = 1;
                    if (fastTestsActivity.theme == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230939));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230966));
                    }
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads see the new value right away.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("voice", fastTestsActivity.voiceEnabled);
                editor.apply();
                break;
            }
            // Same toggle for LearningNumbersActivity, with themeMode choosing the icon set.
            case 1: {
                LearningNumbersActivity learningNumbersActivity = (LearningNumbersActivity) activity;
                if (learningNumbersActivity.voiceEnabled == 1) {
                    learningNumbersActivity.voiceEnabled = 0;
                    if (learningNumbersActivity.themeMode == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230938));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230965));
                    }
                } else {
                    learningNumbersActivity.voiceEnabled = 1;
                    if (learningNumbersActivity.themeMode == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230939));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230966));
                    }
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("voice", learningNumbersActivity.voiceEnabled);
                editor.apply();
                break;
            }
            // Any mode other than 0 or 1 is treated as the translator screen, with savedTheme
            // choosing the icon set.
            default: {
                TranslatorActivity translatorActivity = (TranslatorActivity) activity;
                // The translator keeps its flag in voiceData, but it is saved under the same
                // "voice" key.
                if (translatorActivity.voiceData == 1) {
                    translatorActivity.voiceData = 0;
                    if (translatorActivity.savedTheme == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230938));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230965));
                    }
                } else {
                    translatorActivity.voiceData = 1;
                    if (translatorActivity.savedTheme == 2) {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230939));
                    } else {
                        voiceButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131230966));
                    }
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("voice", translatorActivity.voiceData);
                editor.apply();
                break;
            }
        }
    }
}
