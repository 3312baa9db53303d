/*
 * Renders a loaded AdMob native content ad into a FrameLayout using the ad_mob_native layout,
 * which MyApplication.populateAdMobNativeView fills. MyApplication.loadAdMobNative registers this
 * listener.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

final class AdMobNativeContentListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Context context;
    final FrameLayout layout;

    AdMobNativeContentListener(Context context, FrameLayout frameLayout) {
        this.context = context;
        this.layout = frameLayout;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        // The cast requires the context to be an Activity, or a ClassCastException is thrown.
        // Inflating with no parent drops the root's layout_ attributes.
        NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_mob_native, null);
        MyApplication.populateAdMobNativeView(nativeContentAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
