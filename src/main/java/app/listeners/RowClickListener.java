/*
 * Handles row button taps for two callers, with target read according to the action. Actions 0 and
 * 1 treat target as a FastTestRowAdapter. They save the row's label and value under "number1Row"
 * and "number2Row" in the "first_row" preferences, then open FastTestsActivity either directly or
 * by handing the intent to the application's adLoader. Any other action treats target as a
 * SettingsActivity and shows a confirmation dialog whose texts come from its mPairs list, with
 * position choosing the accent colour. Each cast fails if target has a different type than its
 * action expects.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alritor.numbers.FastTestsActivity;
import com.alritor.numbers.FastTestsRangeButtonsActivity;
import com.alritor.numbers.GlobalAdmob;
import com.alritor.numbers.SettingsActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class RowClickListener implements View.OnClickListener {
    public final int position;
    public final Object target;
    public final int action;

    public RowClickListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        Object target = this.target;
        int setting;
        SharedPreferences.Editor editor;
        Context context;
        Intent intent;
        GlobalAdmob globalAdmob;
        FastTestRowAdapter adapter;
        String firstNumber;
        String secondNumber;
        switch (action) {
            case 0:
                adapter = (FastTestRowAdapter) target;
                firstNumber = adapter.firstLabels[position];
                secondNumber = adapter.firstValues[position];
                context = adapter.context;
                editor = context.getSharedPreferences("first_row", Context.MODE_PRIVATE).edit();
                // The two values are written before the intent is built. apply updates the
                // in-memory preferences at once, so any later read of "first_row" in this process
                // sees them.
                editor.putString("number1Row", firstNumber);
                editor.putString("number2Row", secondNumber);
                editor.apply();
                intent = new Intent(context, FastTestsActivity.class);
                // This integer resource picks between two gating rules. When it is 1, the
                // adapter's adMode must also be 0 and one flag resource must be 1. Otherwise
                // adMode is ignored and a different flag resource decides.
                setting = context.getResources().getInteger(2131361871);
                globalAdmob = adapter.admob;
                // Either hand the intent to the ad helper or start it right away.
                if (setting == 1) {
                    // Without an adLoader the intent is started directly, in both outer branches.
                    if (globalAdmob.adLoader != null) {
                        if (adapter.adMode == 0) {
                            if (context.getResources().getInteger(2131361865) == 1) {
                                // The intent and context are stored on the shared application
                                // object before show is called. On this path the listener does not
                                // start the intent itself.
                                globalAdmob.launchIntent = intent;
                                globalAdmob.context = context;
                                // This cast needs the adapter's context to be a
                                // FastTestsRangeButtonsActivity whenever this branch runs.
                                globalAdmob.adLoader.show((FastTestsRangeButtonsActivity) context);
                            } else {
                                context.startActivity(intent);
                            }
                        } else {
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(intent);
                    }
                } else if (globalAdmob.adLoader != null) {
                    if (context.getResources().getInteger(2131361880) == 1) {
                        globalAdmob.launchIntent = intent;
                        globalAdmob.context = context;
                        globalAdmob.adLoader.show((FastTestsRangeButtonsActivity) context);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(intent);
                }
                return;
            case 1:
                // Same flow as action 0, except that it reads the second label and value pair of
                // the row. It writes them under the same two keys, so whichever button was tapped
                // last decides what is saved.
                adapter = (FastTestRowAdapter) target;
                firstNumber = adapter.secondLabels[position];
                secondNumber = adapter.secondValues[position];
                context = adapter.context;
                editor = context.getSharedPreferences("first_row", Context.MODE_PRIVATE).edit();
                editor.putString("number1Row", firstNumber);
                editor.putString("number2Row", secondNumber);
                editor.apply();
                intent = new Intent(context, FastTestsActivity.class);
                setting = context.getResources().getInteger(2131361871);
                globalAdmob = adapter.admob;
                if (setting == 1) {
                    if (globalAdmob.adLoader != null) {
                        if (adapter.adMode == 0) {
                            if (context.getResources().getInteger(2131361865) == 1) {
                                globalAdmob.launchIntent = intent;
                                globalAdmob.context = context;
                                globalAdmob.adLoader.show((FastTestsRangeButtonsActivity) context);
                            } else {
                                context.startActivity(intent);
                            }
                        } else {
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(intent);
                    }
                } else if (globalAdmob.adLoader != null) {
                    if (context.getResources().getInteger(2131361880) == 1) {
                        globalAdmob.launchIntent = intent;
                        globalAdmob.context = context;
                        globalAdmob.adLoader.show((FastTestsRangeButtonsActivity) context);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(intent);
                }
                return;
            default:
                // target must be a SettingsActivity. Entries 1, 2 and 3 of mPairs are read,
                // so that list needs at least four items.
                SettingsActivity settingsActivity = (SettingsActivity) target;

                // The builder uses settingsActivity as its context, so the dialog is attached to
                // that activity.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(settingsActivity);
                CharSequence dialogText = (CharSequence) settingsActivity.mPairs.get(1);
                materialAlertDialogBuilder.setMessage(dialogText);
                CharSequence positiveText = (CharSequence) settingsActivity.mPairs.get(2);
                // Confirming runs SettingsResetListener for this activity, and cancelling uses
                // NoOpDialogListener.
                SettingsResetListener confirmListener = new SettingsResetListener(settingsActivity);
                materialAlertDialogBuilder.setPositiveButton(positiveText, confirmListener);
                CharSequence negativeText = (CharSequence) settingsActivity.mPairs.get(3);
                NoOpDialogListener cancelListener = new NoOpDialogListener();
                materialAlertDialogBuilder.setNegativeButton(negativeText, cancelListener);
                AlertDialog dialog = materialAlertDialogBuilder.create();
                // The dialog must be shown before the two lookups below. Its button and message
                // views are only set up once it is shown, and getButton returns null before that.
                dialog.show();

                View accentView = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                TextView accentText = dialog.findViewById(android.R.id.message);

                // position 1 picks one colour resource for both the positive button background and
                // the message text, and any other value picks a second one. Both are resolved with
                // the application's theme.
                if (position == 1) {
                    accentView.setBackgroundColor(settingsActivity.getResources()
                            .getColor(2131100207, settingsActivity.getApplication().getTheme()));
                    accentText.setTextColor(settingsActivity.getResources()
                            .getColor(2131100207, settingsActivity.getApplication().getTheme()));
                } else {
                    accentView.setBackgroundColor(settingsActivity.getResources()
                            .getColor(2131100206, settingsActivity.getApplication().getTheme()));
                    accentText.setTextColor(settingsActivity.getResources()
                            .getColor(2131100206, settingsActivity.getApplication().getTheme()));
                }
                return;
        }
    }
}
