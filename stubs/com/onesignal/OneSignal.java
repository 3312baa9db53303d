// Stand-in for OneSignal: push set-up, which does nothing here.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Set-up builder; the settings have no effect without a push service. */
    public static final class Builder {
        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        /** How notifications show while the app is in front. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder filterOtherGCMReceivers(boolean set) {
            return this;
        }

        /** Finishes the set-up. */
        public void init() {
        }
    }

    public enum OSInFocusDisplayOption {
        Notification
    }
}
