/*
 * Handles AdMob interstitial events for StartActivity. A load is logged with the ad unit id, and
 * closing the ad resumes the activity through continueAfterAd.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.os.Bundle;

class AdMobInterstitialListener extends com.google.android.gms.ads.AdListener {
    final StartActivity activity;

    AdMobInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns the id into text of any type, so a null id is
        // logged as "null".
        bundle.putString("adid", "" + SplashActivity.adConfig.getAdMobInter());
        this.activity.analytics.logEvent("AdMobInterLoaded", bundle);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        this.activity.continueAfterAd();
    }
}
