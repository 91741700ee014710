package listeners;

import android.app.Activity;
import android.widget.Button;

import com.alritor.numbers.GlobalAdmob;

import V1.SuccessListener;

/** Success listener of the consent request: shows the policy button and starts the ads. */
public final class Onclick implements SuccessListener {
    public final GlobalAdmob admob;
    public final Activity activity;
    public final Button button;

    public Onclick(GlobalAdmob admob, Activity activity, Button button) {
        this.admob = admob;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        new app.listeners.AdsButtonHandler(admob, button).showButtonAndInitAds();
    }
}
