/*
 * Interstitial ad callbacks for EditActivity. A closed ad makes the activity load the next
 * interstitial. A loaded ad is logged as an analytics event tagged with the configured
 * interstitial id. Failure and opening add no behaviour of their own.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;

class EditAdListener extends AdListener {
    final EditActivity activity;

    EditAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }

    @Override
    public void onAdLoaded() {


        // Admob Interstitial Event
        Bundle bundle = new Bundle();
        // The "" + concatenation turns a null id into the text "null" rather than storing null.
        bundle.putString("adid", ""+ SplashActivity.adConfig.getAdMobInter());
        activity.analytics.logEvent("AdMobInterLoaded", bundle);
    }

    @Override
    public void onAdOpened() {
    }
}
