/*
 * Click handler for the difficulty buttons of a LearningNumbersButtonsActivity. Index 0 stores the
 * easy string, 1 medium and any other index hard under difficultyKey, then moves on to nextIntent.
 * If an interstitial is cached in app.adLoader, it may be shown instead of starting nextIntent
 * directly; in that case launchIntent and context on app are set first, and this method does not
 * start the activity. With show_ads equal to 1, the ad needs purchaseFlag 0 and nextTimeLimit 1;
 * otherwise nextMaxScore 1 alone decides.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.alritor.numbers.LearningNumbersButtonsActivity;
import com.alritor.numbers.R;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final LearningNumbersButtonsActivity activity;

    public MenuClickListener(LearningNumbersButtonsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor;

        switch (index) {

            //if easyButton
            case 0:
                // The choice is saved before any navigation, so it is kept whichever path follows;
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor = activity.preferences.edit();
                editor.putString(activity.difficultyKey, activity.getResources().getString(R.string.easy));
                editor.apply();

                // show_ads comes from an integer resource; only the value 1 selects the rules that
                // also check purchaseFlag.
                if (activity.getResources().getInteger(R.integer.show_ads) == 1) {
                    // With no cached ad, nothing is shown and the next screen opens at once.
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            // Example: adLoader set, purchaseFlag 0 and nextTimeLimit 1 show the
                            // ad; with nextTimeLimit 2 nextIntent opens directly.
                            if (activity.nextTimeLimit == 1) {
                                // show is called without starting nextIntent here, so the intent
                                // and this activity are stored on app first, for the code that
                                // runs when the ad closes.
                                activity.app.launchIntent = activity.nextIntent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                activity.startActivity(activity.nextIntent);
                            }
                        } else {
                            // A nonzero purchaseFlag skips the ad.
                            activity.startActivity(activity.nextIntent);
                        }
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                }
                else if (activity.app.adLoader != null) {
                    // Outside show_ads 1 the purchase flag is ignored: with a cached ad,
                    // nextMaxScore 1 shows it and any other value opens the next screen.
                    if (activity.nextMaxScore == 1) {
                        activity.app.launchIntent = activity.nextIntent;
                        activity.app.context = activity;
                        activity.app.adLoader.show(activity);
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                } else {
                    activity.startActivity(activity.nextIntent);
                }


                break;

            //if mediumButton
            case 1:
                // Medium uses the same navigation rules as case 0; only the stored string differs.
                editor = activity.preferences.edit();
                editor.putString(activity.difficultyKey, activity.getResources().getString(R.string.medium));
                editor.apply();

                if (activity.getResources().getInteger(R.integer.show_ads) == 1) {
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            // nextTimeLimit and nextMaxScore are read at click time, so each click
                            // decides afresh whether the ad appears.
                            if (activity.nextTimeLimit == 1) {
                                activity.app.launchIntent = activity.nextIntent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                activity.startActivity(activity.nextIntent);
                            }
                        } else {
                            activity.startActivity(activity.nextIntent);
                        }
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                } else if (activity.app.adLoader != null) {
                    if (activity.nextMaxScore == 1) {
                        activity.app.launchIntent = activity.nextIntent;
                        activity.app.context = activity;
                        activity.app.adLoader.show(activity);
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                } else {
                    activity.startActivity(activity.nextIntent);
                }

                break;


            default:
                // Index 2 and any other value store the hard string.
                editor = activity.preferences.edit();
                editor.putString(activity.difficultyKey, activity.getResources().getString(R.string.hard));
                editor.apply();

                // Navigation again matches case 0; a change to the ad rules has to be repeated in
                // all three cases.
                if (activity.getResources().getInteger(R.integer.show_ads) == 1) {
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            if (activity.nextTimeLimit == 1) {
                                activity.app.launchIntent = activity.nextIntent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                activity.startActivity(activity.nextIntent);
                            }
                        } else {
                            activity.startActivity(activity.nextIntent);
                        }
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                } else if (activity.app.adLoader != null) {
                    if (activity.nextMaxScore == 1) {
                        activity.app.launchIntent = activity.nextIntent;
                        activity.app.context = activity;
                        activity.app.adLoader.show(activity);
                    } else {
                        activity.startActivity(activity.nextIntent);
                    }
                } else {
                    activity.startActivity(activity.nextIntent);
                }
                break;


        }
    }
}
