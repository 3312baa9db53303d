/*
 * Drives StartActivity's Audience Network interstitial, which is shown as soon as it loads. On
 * load, error or dismissal it hides the activity's adLoadingDialog if that dialog is still up.
 * Load and error are also logged to analytics with the Facebook interstitial id. Display, click
 * and impression events only write to the log.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final StartActivity activity;

    FacebookInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("hello", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The isShowing check makes this harmless when the dialog was already hidden during
        // onAdLoaded.
        if (this.activity.adLoadingDialog.isShowing()) {
            this.activity.adLoadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
        if (this.activity.adLoadingDialog.isShowing()) {
            this.activity.adLoadingDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + SplashActivity.adConfig.getFbInter());
        this.activity.analytics.logEvent("FbInterError", bundle);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
        if (this.activity.adLoadingDialog.isShowing()) {
            this.activity.adLoadingDialog.dismiss();
        }
        // The loading dialog is dismissed first, and then the ad is shown straight from the load
        // callback, so no separate show step is needed elsewhere.
        this.activity.fbInterstitialAd.show();
        Bundle bundle = new Bundle();
        bundle.putString("adid", "" + SplashActivity.adConfig.getFbInter());
        this.activity.analytics.logEvent("FbInterLoaded", bundle);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("hello", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("hello", "Interstitial ad impression logged!");
    }
}
