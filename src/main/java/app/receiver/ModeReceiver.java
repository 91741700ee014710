/*
 * Handles broadcasts in one of two ways, chosen when the receiver is built. Mode 0 clears the
 * shared cached debug-logging flags under their lock and then runs the debug log initializer. Any
 * other mode maps the HDMI audio plug state extra onto the static field uv.m.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.uv;
import debug.DebugLogInitializer;
import logging.AdDebugState;
import logging.AdLogger;

/**
 * Mode 0 resets the cached ad debug logging state; mode 1 tracks the HDMI audio plug state.
 */
public final class ModeReceiver extends BroadcastReceiver {
    public final int mode;

    public ModeReceiver() {
        // The no-argument constructor selects the HDMI branch.
        this.mode = 1;
    }

    public ModeReceiver(int mode) {
        // Selects mode 0 whatever value is passed.
        this.mode = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // Both flags are cleared inside the same lock, so code synchronizing on it sees
                // them change together.
                synchronized (AdDebugState.lock) {
                    AdDebugState.debugLoggingChecked = false;
                    AdDebugState.debugLoggingEnabled = false;
                    AdLogger.log("Ad debug logging enablement is out of date.");
                }
                // Runs outside the synchronized block, after the flags have been reset.
                DebugLogInitializer.initialize(context);
                break;
            }
            default: {
                Intent intent2 = intent;
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent2.getAction())) {
                    // A missing extra yields -1, which, like any value other than 0 or 1, leaves
                    // uv.m unchanged; 0 (unplugged) sets it to 1 and 1 (plugged) sets it to 2.
                    switch (intent2.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1)) {
                        case 0:
                            uv.m = 1;
                            return;
                        case 1:
                            uv.m = 2;
                            return;
                        default:
                            return;
                    }
                }
                // Intents with any other action are ignored.
                break;
            }
        }
    }
}
