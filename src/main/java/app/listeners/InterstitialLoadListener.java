/*
 * Runs when Mobile Ads initialization completes and loads an interstitial if none is cached; when
 * show_ads is 1 it also needs purchased to be 0.
 */
package app.listeners;

import com.alritor.numbers.GlobalAdmob;
import com.alritor.numbers.R;

import initialization.OnCompleteListener;

public final class InterstitialLoadListener implements OnCompleteListener {

   public final GlobalAdmob admob;

   public InterstitialLoadListener(GlobalAdmob admob) {
      this.admob = admob;
   }

   @Override
   public final void onComplete() {
      if(admob.getResources().getInteger(R.integer.show_ads) == 1) {
         if(admob.purchased == 0 && admob.adLoader == null) {
            admob.loadAd();
         }
      } else if(admob.adLoader == null) {
         admob.loadAd();
      }
   }
}
