/*
 * Ad SDK callbacks for the interstitial shown before the activity moves on. A loaded ad is shown
 * at once. A dismissed or failed ad starts the activity's nextIntent for result with request code
 * 112. Each of these three paths first closes the progress dialog if it is open. The load and
 * error paths also log an analytics event that carries the configured ad id.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;

class InterstitialAdHandler implements InterstitialAdListener {
    private final ImageEditActivity activity;
    InterstitialAdHandler(ImageEditActivity activity) {this.activity = activity;}
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("hello", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // The next screen opens only after the user closes the ad, not when the ad is shown.
        activity.startActivityForResult(activity.nextIntent, 112);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // A failed load still opens the next screen, so navigation never waits on the ad.
        activity.startActivityForResult(activity.nextIntent, 112);
        Bundle bundle = new Bundle();
        bundle.putString("adid", SplashActivity.adConfig.getFbInter() + "");
        activity.analytics.logEvent("FbInterError", bundle);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        activity.interstitialAd.show();
        Bundle bundle = new Bundle();
        bundle.putString("adid", SplashActivity.adConfig.getFbInter() + "");
        activity.analytics.logEvent("FbInterLoaded", bundle);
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
