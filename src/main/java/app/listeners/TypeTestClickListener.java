/*
 * Three buttons on TypeTestActivity share this listener and differ only in the number they save.
 * Choice 0 stores 1, choice 1 stores 2, and any other choice stores 3, under one string-resource
 * key in the preferences file named by testmodeValue. Each choice then opens
 * LearningNumbersButtonsActivity, either directly or by handing the intent to the application's
 * adLoader. The ad path depends on two integer resources and on whether adLoader exists. Under one
 * configuration it also depends on the activity's pokupka field.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alritor.numbers.GlobalAdmob;
import com.alritor.numbers.LearningNumbersButtonsActivity;
import com.alritor.numbers.TypeTestActivity;

public final class TypeTestClickListener implements View.OnClickListener {
    public final int choice;
    public final TypeTestActivity activity;

    public TypeTestClickListener(TypeTestActivity activity, int choice) {
        this.choice = choice;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        TypeTestActivity typeTestActivity = this.activity;
        switch (choice) {
            case 0:
                // The preferences file name is read from the activity's testmodeValue field at tap
                // time, not when the listener is created.
                SharedPreferences.Editor firstEditor = typeTestActivity.getSharedPreferences(typeTestActivity.testmodeValue, Context.MODE_PRIVATE).edit();
                firstEditor.putInt(typeTestActivity.getResources().getString(2131820796), 1);
                // apply updates the in-memory value at once, so it is visible in this process
                // before the next activity starts, even if the disk write finishes later.
                firstEditor.apply();
                Intent firstIntent = new Intent(typeTestActivity, LearningNumbersButtonsActivity.class);
                // Either hand the intent to the ad helper or start it right away.
                if (typeTestActivity.getResources().getInteger(2131361871) == 1) {
                    // When the first resource is 1, the ad path needs all three of these: adLoader
                    // exists, pokupka is 0, and a second flag resource is 1. For example, pokupka
                    // 1 always starts the activity directly.
                    if (typeTestActivity.app.adLoader != null) {
                        int mode = typeTestActivity.pokupka;
                        if (mode != 0) {
                            typeTestActivity.startActivity(firstIntent);
                        } else if (typeTestActivity.getResources().getInteger(2131361869) == 1) {
                            // launchIntent and context are assigned before adLoader.show is called,
                            // so both are set when show runs. On this path this listener never starts
                            // the intent itself.
                            typeTestActivity.app.launchIntent = firstIntent;
                            GlobalAdmob globalAdmob = typeTestActivity.app;
                            globalAdmob.context = typeTestActivity;
                            // show receives the same activity that was just stored as the context.
                            globalAdmob.adLoader.show(typeTestActivity);
                        } else {
                            typeTestActivity.startActivity(firstIntent);
                        }
                    } else {
                        typeTestActivity.startActivity(firstIntent);
                    }
                } else if (typeTestActivity.app.adLoader != null) {
                    if (typeTestActivity.getResources().getInteger(2131361884) == 1) {
                        typeTestActivity.app.launchIntent = firstIntent;
                        GlobalAdmob globalAdmob = typeTestActivity.app;
                        globalAdmob.context = typeTestActivity;
                        globalAdmob.adLoader.show(typeTestActivity);
                    } else {
                        typeTestActivity.startActivity(firstIntent);
                    }
                } else {
                    typeTestActivity.startActivity(firstIntent);
                }
                return;
            case 1:
                // Identical flow to choice 0, except that the stored value is 2.
                SharedPreferences.Editor secondEditor = typeTestActivity.getSharedPreferences(typeTestActivity.testmodeValue, Context.MODE_PRIVATE).edit();
                secondEditor.putInt(typeTestActivity.getResources().getString(2131820796), 2);
                secondEditor.apply();
                Intent secondIntent = new Intent(typeTestActivity, LearningNumbersButtonsActivity.class);
                if (typeTestActivity.getResources().getInteger(2131361871) == 1) {
                    if (typeTestActivity.app.adLoader != null) {
                        int mode = typeTestActivity.pokupka;
                        if (mode != 0) {
                            typeTestActivity.startActivity(secondIntent);
                        } else if (typeTestActivity.getResources().getInteger(2131361869) == 1) {
                            typeTestActivity.app.launchIntent = secondIntent;
                            GlobalAdmob globalAdmob = typeTestActivity.app;
                            globalAdmob.context = typeTestActivity;
                            globalAdmob.adLoader.show(typeTestActivity);
                        } else {
                            typeTestActivity.startActivity(secondIntent);
                        }
                    } else {
                        typeTestActivity.startActivity(secondIntent);
                    }
                } else if (typeTestActivity.app.adLoader != null) {
                    if (typeTestActivity.getResources().getInteger(2131361884) == 1) {
                        typeTestActivity.app.launchIntent = secondIntent;
                        GlobalAdmob globalAdmob = typeTestActivity.app;
                        globalAdmob.context = typeTestActivity;
                        globalAdmob.adLoader.show(typeTestActivity);
                    } else {
                        typeTestActivity.startActivity(secondIntent);
                    }
                } else {
                    typeTestActivity.startActivity(secondIntent);
                }
                return;
            default:
                // Covers every choice other than 0 and 1, for example 2 or -1, and stores 3 before
                // the same launch flow.
                SharedPreferences.Editor thirdEditor = typeTestActivity.getSharedPreferences(typeTestActivity.testmodeValue, Context.MODE_PRIVATE).edit();
                thirdEditor.putInt(typeTestActivity.getResources().getString(2131820796), 3);
                thirdEditor.apply();
                Intent thirdIntent = new Intent(typeTestActivity, LearningNumbersButtonsActivity.class);
                if (typeTestActivity.getResources().getInteger(2131361871) == 1) {
                    if (typeTestActivity.app.adLoader != null) {
                        int mode = typeTestActivity.pokupka;
                        if (mode != 0) {
                            typeTestActivity.startActivity(thirdIntent);
                        } else if (typeTestActivity.getResources().getInteger(2131361869) == 1) {
                            typeTestActivity.app.launchIntent = thirdIntent;
                            GlobalAdmob globalAdmob = typeTestActivity.app;
                            globalAdmob.context = typeTestActivity;
                            globalAdmob.adLoader.show(typeTestActivity);
                        } else {
                            typeTestActivity.startActivity(thirdIntent);
                        }
                    } else {
                        typeTestActivity.startActivity(thirdIntent);
                    }
                } else if (typeTestActivity.app.adLoader != null) {
                    if (typeTestActivity.getResources().getInteger(2131361884) == 1) {
                        typeTestActivity.app.launchIntent = thirdIntent;
                        GlobalAdmob globalAdmob = typeTestActivity.app;
                        globalAdmob.context = typeTestActivity;
                        globalAdmob.adLoader.show(typeTestActivity);
                    } else {
                        typeTestActivity.startActivity(thirdIntent);
                    }
                } else {
                    typeTestActivity.startActivity(thirdIntent);
                }
                return;
        }
    }
}
