/*
 * When a shown interstitial is dismissed, clears the cached ad, starts loading the next one and,
 * if a launch intent was stored before showing, starts it as a new task from the application
 * context.
 */
package app.listeners;

import android.content.Intent;

import com.alritor.numbers.GlobalAdmob;

import content.FullScreenCallback;

public final class AdCloseCallback extends FullScreenCallback {
    public final AdLoadCallback owner;

    public AdCloseCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        GlobalAdmob admob = owner.admob;
        admob.adLoader = null;
        admob.loadAd();
        Intent launchIntent = admob.launchIntent;
        if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            admob.context.getApplicationContext().startActivity(launchIntent);
        }

    }
}
