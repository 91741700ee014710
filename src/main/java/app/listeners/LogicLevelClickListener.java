/*
 * Records which logic level was chosen and then opens the logic test screen, possibly after a
 * full-screen ad. Each case repeats the same steps, and only the stored number changes. Each one
 * writes levelKey into levelPrefsName, builds the intent, then either starts it or hands it to
 * app.adLoader. The preference is written before the launch, so the level is set by the time
 * LogicTestsActivity is started.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alritor.numbers.LogicLevelActivity;
import com.alritor.numbers.LogicTestsActivity;
import com.alritor.numbers.R;

/**
 * Opens LogicTestsActivity for one level button. Level 0 stores 1 and level 1 stores 2 under
 * levelKey; every other level, negative ones included, stores 3.
 */
public final class LogicLevelClickListener implements View.OnClickListener {
    /**
     * Compared only with 0 and 1; every other value falls to the default case.
     */
    public final int level;
    public final LogicLevelActivity activity;

    public LogicLevelClickListener(LogicLevelActivity activity, int level) {
        this.level = level;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                // Replaces the activity's shared prefs field on each click, so afterwards it
                // points at levelPrefsName.
                activity.prefs = activity.getSharedPreferences(activity.levelPrefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt(activity.levelKey, 1);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so readers in the same process see the new level before the write
                // finishes.
                editor.apply();
                Intent intent = new Intent(activity, LogicTestsActivity.class);
                // With apply_tablet_interstitial set to 1, an ad needs a non-null adLoader,
                // purchaseFlag equal to 0 and show_full_screen_interstitial_after_no_purchase set
                // to 1; any other combination starts the test at once.
                if (activity.getResources().getInteger(R.integer.apply_tablet_interstitial) == 1) {
                    // A null adLoader always means a direct start, whatever the flags say.
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            if (activity.getResources().getInteger(R.integer.show_full_screen_interstitial_after_no_purchase) == 1) {
                                // On this path the method does not start the intent itself. The
                                // intent and this activity are stored on app before adLoader.show
                                // takes control.
                                activity.app.launchIntent = intent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                // Flag not 1: no ad even with a loader present and no purchase.
                                activity.startActivity(intent);
                            }
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    // Without the tablet flag purchaseFlag is not checked; a non-null adLoader and
                    // apply_after_no_purchase set to 1 are enough for the ad.
                    if (activity.app.adLoader != null) {
                        if (activity.getResources().getInteger(R.integer.apply_after_no_purchase) == 1) {
                            activity.app.launchIntent = intent;
                            activity.app.context = activity;
                            activity.app.adLoader.show(activity);
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                }
                break;
            // Same flow as level 0, storing 2 instead of 1.
            case 1:
                activity.prefs = activity.getSharedPreferences(activity.levelPrefsName, Context.MODE_PRIVATE);
                // editor and intent are the variables declared in case 0, reassigned here; their
                // scope spans the whole switch.
                editor = activity.prefs.edit();
                editor.putInt(activity.levelKey, 2);
                editor.apply();
                intent = new Intent(activity, LogicTestsActivity.class);
                // The ad rules match those of level 0, branch for branch.
                if (activity.getResources().getInteger(R.integer.apply_tablet_interstitial) == 1) {
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            if (activity.getResources().getInteger(R.integer.show_full_screen_interstitial_after_no_purchase) == 1) {
                                activity.app.launchIntent = intent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                activity.startActivity(intent);
                            }
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    if (activity.app.adLoader != null) {
                        if (activity.getResources().getInteger(R.integer.apply_after_no_purchase) == 1) {
                            activity.app.launchIntent = intent;
                            activity.app.context = activity;
                            activity.app.adLoader.show(activity);
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                }
                break;
            default:
                activity.prefs = activity.getSharedPreferences(activity.levelPrefsName, Context.MODE_PRIVATE);
                editor = activity.prefs.edit();
                editor.putInt(activity.levelKey, 3);
                editor.apply();
                // A fresh intent is built on each click; if the ad path runs again, it replaces
                // the intent parked on app by an earlier click.
                intent = new Intent(activity, LogicTestsActivity.class);
                // Same ad decision as in the level 0 and level 1 cases.
                if (activity.getResources().getInteger(R.integer.apply_tablet_interstitial) == 1) {
                    if (activity.app.adLoader != null) {
                        if (activity.purchaseFlag == 0) {
                            if (activity.getResources().getInteger(R.integer.show_full_screen_interstitial_after_no_purchase) == 1) {
                                activity.app.launchIntent = intent;
                                activity.app.context = activity;
                                activity.app.adLoader.show(activity);
                            } else {
                                activity.startActivity(intent);
                            }
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    if (activity.app.adLoader != null) {
                        if (activity.getResources().getInteger(R.integer.apply_after_no_purchase) == 1) {
                            activity.app.launchIntent = intent;
                            activity.app.context = activity;
                            activity.app.adLoader.show(activity);
                        } else {
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                }
                break;
        }
    }
}
