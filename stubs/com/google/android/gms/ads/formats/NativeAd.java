// Stand-in for Google Mobile Ads' NativeAd: the base of native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image of a native ad. */
    public static abstract class Image {
        public abstract Drawable getDrawable();
    }
}
