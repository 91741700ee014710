/*
 * Application-wide setup for ads and consent. onCreate runs before any activity: it picks adUnitId
 * from the firebase flag, reads the stored "pokupka" value, builds consent parameters and fetches
 * the consent helper. It starts MobileAds only if ads can already be requested. requestConsent and
 * loadAd both depend on the fields set in onCreate.
 */
package com.alritor.numbers;

import D0.l_2;

import L.g0_2;

import app.listeners.AdLoadCallback;
import app.listeners.ConsentFailureListener;
import app.listeners.ConsentSuccessListener;
import app.listeners.InterstitialLoadListener;

import V1.T_2;
import V1.X_2;
import V1.c_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

import i1.e_2;
import i1.f_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import interstitial.LoadedInterstitial;

import u1.a_2;

import z2.b_2;

public class GlobalAdmob extends Application {
    /**
     * Default for the "pokupka" preference here and in FullStat. FullStat shows its banner only
     * while the stored value equals this.
     */
    public static final int DEFAULT_VALUE = 0;
    public LoadedInterstitial adLoader;
    /**
     * Shared across calls so MobileAds.initialize is started at most once through this flag.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public X_2 consentHelper;
    public b_2 params;
    public Context context;
    public String adUnitId;
    public int purchased;
    public Intent launchIntent;



    /**
     * Needs consentHelper and params from onCreate. The success and failure listeners both receive
     * the button.
     */
    public final void requestConsent(Activity activity, Button button) {
        ConsentSuccessListener onSuccess = new ConsentSuccessListener(this, activity, button);
        ConsentFailureListener onFailure = new ConsentFailureListener(button, 1, null);
        // The flag is written while holding the helper's c monitor.
        synchronized (consentHelper.c) {
            consentHelper.d = true;
        }
        // The consent request runs on the consent helper's executor
        l_2 requester = consentHelper.b;
        // The task is handed the activity, the consent params and both listeners, then runs on the
        // requester's t executor, not on the calling thread.
        g0_2 requestTask = new g0_2(requester, activity, params, onSuccess, onFailure, 3);
        ((Executor) requester.t).execute(requestTask);
    }

    /**
     * Uses the adUnitId chosen in onCreate and passes an AdLoadCallback holding this application.
     */
    public final void loadAd() {
        e_2 request = new e_2();
        f_2 adRequest = new f_2(request);
        a_2.a(this, adUnitId, adRequest, new AdLoadCallback(this));

    }


    @Override
    public final void onCreate() {
        super.onCreate();

        // loadAd reads adUnitId, so it must be set here before any load.
        if (getResources().getInteger(R.integer.firebase) == 1) {adUnitId = getResources().getString(R.string.ID);}
        else adUnitId = "ca-app-pub-3940256099942544/1033173712";
        // Read once at startup, so a later change to the stored value is not reflected in
        // purchased here.
        SharedPreferences indexPrefs = getSharedPreferences(getResources().getString(R.string.prefsName), 0);
        purchased = indexPrefs.getInt("pokupka", DEFAULT_VALUE);
        b_2 consentParams = new b_2();
        consentParams.a = false;
        consentParams.b = null;
        consentParams.c = null;
        params = consentParams;
        // Must be set before the check below and before any requestConsent call.
        consentHelper = (X_2) ((T_2) c_2.e(this).l).a_4();
        // getAndSet lets MobileAds.initialize run at most once, and only when canRequestAds() is true.
        if (consentHelper.canRequestAds() && !initStarted.getAndSet(true)) {
            MobileAds.initialize(this, new InterstitialLoadListener(this));
        }
    }

}
