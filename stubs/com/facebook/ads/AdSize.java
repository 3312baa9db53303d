// Stand-in for Audience Network's AdSize: a banner size.
package com.facebook.ads;

public final class AdSize {
    /** Full-width banner, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
