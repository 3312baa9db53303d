package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.widget.FrameLayout;

/**
 * Replaces the container's content with the banner when d() runs.
 */
final class AdMobBannerLoadListener extends com.google.android.gms.ads.AdListener {
    final FrameLayout layout;
    final com.google.android.gms.ads.f_2 adView;

    AdMobBannerLoadListener(FrameLayout frameLayout, com.google.android.gms.ads.f_2 adView) {
        this.layout = frameLayout;
        this.adView = adView;
    }

    @Override
    public void d() {
        super.d();
        if (layout != null)
            layout.removeAllViews();
        layout.addView(adView);
    }
}
