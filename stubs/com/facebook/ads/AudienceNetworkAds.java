// Stand-in for Audience Network's AudienceNetworkAds: set-up needs nothing here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** Ads never run in a separate process here. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
