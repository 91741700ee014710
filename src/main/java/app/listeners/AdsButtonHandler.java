/*
 * Makes the button visible and starts Mobile Ads initialization at most once, and only when
 * consent allows ad requests; InterstitialLoadListener loads an ad once initialization completes.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.alritor.numbers.GlobalAdmob;
import com.google.android.gms.ads.MobileAds;

public final class AdsButtonHandler {

   public final Button button;

   public final GlobalAdmob admob;

   public AdsButtonHandler(GlobalAdmob admob, Button button) {
      this.admob = admob;
      this.button = button;
   }

   public final void showButtonAndInitAds() {
      if(button != null) {
         button.setVisibility(View.VISIBLE);
      }
      // getAndSet flips the shared flag atomically, so later calls skip initialize.
      if(admob.consentHelper.canRequestAds() && !admob.initStarted.getAndSet(true)) {
         MobileAds.initialize(admob, new InterstitialLoadListener(admob));
      }
   }
}
