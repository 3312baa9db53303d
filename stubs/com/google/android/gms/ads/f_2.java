// Stand-in for Google Mobile Ads' banner AdView: an empty banner loaded through its delegate.
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.view.AdViewContainer;

public class f_2 extends AdViewContainer {
    public f_2(Context context) {
        super(context);
    }

    public void a(AdRequest request) {
        adDelegate.a(request);
    }
}
