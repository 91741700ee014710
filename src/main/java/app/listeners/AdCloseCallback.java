package app.listeners;

import android.content.Intent;

import com.alritor.numbers.GlobalAdmob;

import content.FullScreenCallback;

public final class AdCloseCallback extends FullScreenCallback {
    public final AdLoadCallback owner;

    public AdCloseCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * The held ad is cleared first so a fresh one can load. Then any pending launch intent starts.
     * setFlags replaces every flag set on it earlier.
     */
    @Override
    public final void onDismissed() {
        AdLoadCallback callback = this.owner;
        GlobalAdmob admob = callback.admob;
        admob.adLoader = null;
        admob.loadAd();
        Intent launchIntent = callback.admob.launchIntent;
        if (launchIntent != null) {
            launchIntent.setFlags(268435456);
            callback.admob.context.getApplicationContext().startActivity(callback.admob.launchIntent);
        }

    }
}
