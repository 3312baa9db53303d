// Stand-in for Google Mobile Ads' AdLoader: loads an empty native content ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.d_2;
import com.google.android.gms.ads.formats.h_2;

public final class c_2 {
    private final h_2.a_2 contentListener;
    private final AdListener adListener;

    private c_2(h_2.a_2 contentListener, AdListener adListener) {
        this.contentListener = contentListener;
        this.adListener = adListener;
    }

    /** Answers later on the main looper with an ad of no content, then d(). */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            contentListener.a(new h_2());
            adListener.d();
        });
    }

    /** Builder; the context, unit id and options do not change the empty ad. */
    public static class a_2 {
        private h_2.a_2 contentListener;
        private AdListener adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(h_2.a_2 contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public a_2 a(d_2 options) {
            return this;
        }

        public a_2 a(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(contentListener, adListener);
        }
    }
}
