/*
 * Puts an AdMob banner into its container once loading succeeds. MyApplication.loadAdMobBanner
 * creates this listener and empties the container right after the request, so the space stays
 * blank until this runs.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.widget.FrameLayout;

/**
 * Replaces the container's content with the banner when onAdLoaded() runs.
 */
final class AdMobBannerLoadListener extends com.google.android.gms.ads.AdListener {
    final FrameLayout layout;
    final com.google.android.gms.ads.AdView adView;

    AdMobBannerLoadListener(FrameLayout frameLayout, com.google.android.gms.ads.AdView adView) {
        this.layout = frameLayout;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (layout != null)
            layout.removeAllViews();
        layout.addView(adView);
    }
}
