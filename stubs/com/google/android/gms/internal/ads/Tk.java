// Stand-in for Google Mobile Ads' internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Tk {
    private Tk() {
    }

    /** Logs an error. */
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
