// Stand-in for Google Mobile Ads' AdLoader: loads an empty native content ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;

    private AdLoader(NativeContentAd.OnContentAdLoadedListener contentListener, AdListener adListener) {
        this.contentListener = contentListener;
        this.adListener = adListener;
    }

    /** Answers later on the main looper with an ad of no content, then onAdLoaded(). */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            contentListener.onContentAdLoaded(new NativeContentAd());
            adListener.onAdLoaded();
        });
    }

    /** The context, unit id and options do not change the empty ad. */
    public static class Builder {
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(contentListener, adListener);
        }
    }
}
