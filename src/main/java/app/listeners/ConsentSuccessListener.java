/*
 * When a consent-info update succeeds, hands admob and the button to a new AdsButtonHandler and
 * calls showButtonAndInitAds, so showing the button and starting the ads follow the arrival of the
 * consent info.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Button;

import com.alritor.numbers.GlobalAdmob;

import V1.SuccessListener;

/** Success listener of the consent request: shows the policy button and starts the ads. */
public final class ConsentSuccessListener implements SuccessListener {
    public final GlobalAdmob admob;
    public final Activity activity;
    public final Button button;

    public ConsentSuccessListener(GlobalAdmob admob, Activity activity, Button button) {
        this.admob = admob;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        new AdsButtonHandler(admob, button).showButtonAndInitAds();
    }
}
