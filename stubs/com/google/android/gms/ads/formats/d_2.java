// Stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.o_2;

public final class d_2 {
    private final o_2 videoOptions;

    private d_2(o_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static final class a_2 {
        private o_2 videoOptions;

        public a_2 a(o_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public d_2 a() {
            return new d_2(videoOptions);
        }
    }
}
