/*
 * Receives the interstitial load result for GlobalAdmob. A failure clears adLoader so a later
 * loadAd can try again. A success stores the ad in adLoader and attaches an AdCloseCallback
 * through the ad's content listener, which makes dismissal reload and open the stored intent.
 */
package app.listeners;

import android.os.RemoteException;

import com.alritor.numbers.GlobalAdmob;
import com.google.android.gms.internal.ads.mb;

import client.ContentCallbackWrapper;
import client.ContentListener;
import errors.AdLoadFailure;
import interstitial.LoadCallback;
import interstitial.LoadedInterstitial;
import logging.AdsLog;

public final class AdLoadCallback extends LoadCallback {
   public final GlobalAdmob admob;

   public AdLoadCallback(GlobalAdmob admob) {
      this.admob = admob;
   }

   @Override
   public final void onAdFailedToLoad(AdLoadFailure error) {
      admob.adLoader = null;
   }

   @Override
   public final void onAdLoaded(Object ad) {
      LoadedInterstitial interstitial = (LoadedInterstitial)ad;
      admob.adLoader = interstitial;
      AdCloseCallback closeCallback = new AdCloseCallback(this);
      mb adImpl = (mb)interstitial;

      try {
         ContentListener listener = adImpl.c;
         // With no content listener the ad is still stored, but no close callback is attached.
         if (listener != null) {
            listener.setCallback(new ContentCallbackWrapper(closeCallback));
         }
      } catch (RemoteException e) {
         AdsLog.error("#007 Could not call remote method.", e);
      }

   }
}
