/*
 * Adds an Audience Network banner to its container when loading succeeds and ignores errors,
 * clicks and impressions. MyApplication.loadFacebookBanner creates this listener and clears the
 * container after the request.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

final class FacebookBannerLoadListener implements AdListener {
    final FrameLayout layout;
    final AdView adView;

    FacebookBannerLoadListener(FrameLayout frameLayout, AdView adView) {
        this.layout = frameLayout;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (layout != null)
            layout.removeAllViews();
        layout.addView(adView);
    }

    /**
     * An error leaves the container as loadFacebookBanner left it, which is empty.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
