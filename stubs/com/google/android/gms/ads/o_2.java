// Stand-in for Google Mobile Ads' VideoOptions.
package com.google.android.gms.ads;

public final class o_2 {
    private final boolean startMuted;

    private o_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class a_2 {
        private boolean startMuted = true;

        public a_2 a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public o_2 a() {
            return new o_2(startMuted);
        }
    }
}
