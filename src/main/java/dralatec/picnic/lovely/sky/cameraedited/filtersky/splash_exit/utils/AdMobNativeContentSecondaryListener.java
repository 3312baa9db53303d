/*
 * Renders the same way as the primary content listener, but with the ad_mob_native_secondary
 * layout and MyApplication.populateAdMobNativeViewAlt. MyApplication.loadAdMobNativeSecondary
 * registers it.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

final class AdMobNativeContentSecondaryListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Context context;
    final FrameLayout layout;

    AdMobNativeContentSecondaryListener(Context context, FrameLayout frameLayout) {
        this.context = context;
        this.layout = frameLayout;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_mob_native_secondary, null);
        MyApplication.populateAdMobNativeViewAlt(nativeContentAd, adView);
        // Old content is removed only after the new view is filled, so the container is never
        // empty while the ad view is built. The context must be an Activity for the cast above.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
