// Stand-in for OneSignal: push set-up, which does nothing here.
package com.onesignal;

import android.content.Context;

public final class cb_2 {
    private cb_2() {
    }

    /** Starts the set-up. */
    public static b_2 f(Context context) {
        return new b_2();
    }

    /** Set-up builder; the settings have no effect without a push service. */
    public static final class b_2 {
        public b_2 a(boolean value) {
            return this;
        }

        /** How notifications show while the app is in front. */
        public b_2 a(n_2 displayOption) {
            return this;
        }

        public b_2 c(boolean value) {
            return this;
        }

        public b_2 b(boolean value) {
            return this;
        }

        /** Finishes the set-up. */
        public void a() {
        }
    }

    public enum n_2 {
        Notification
    }
}
