// Stand-in for Google Mobile Ads' banner AdView: an empty banner loaded through its delegate.
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.view.AdViewContainer;

public class AdView extends AdViewContainer {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        adDelegate.loadAd(request);
    }
}
