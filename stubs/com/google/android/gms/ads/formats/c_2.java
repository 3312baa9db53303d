// Stand-in for Google Mobile Ads' NativeAd: the base of native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** An image of a native ad. */
    public static abstract class b_2 {
        public abstract Drawable a();
    }
}
