// Stand-in for Google Mobile Ads' AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** 320x100 large banner. */
    public static final AdSize c = new AdSize(320, 100);
    /** 300x250 medium rectangle. */
    public static final AdSize e = new AdSize(300, 250);
    /** 320x50 standard banner. */
    public static final AdSize g = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Height in pixels. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** Width in pixels. */
    public int b(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
