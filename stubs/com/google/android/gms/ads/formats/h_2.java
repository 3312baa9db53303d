// Stand-in for Google Mobile Ads' NativeContentAd: an ad of no content (no texts, no images).
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class h_2 extends c_2 {
    /** Advertiser. */
    public CharSequence b() {
        return "";
    }

    /** Body. */
    public CharSequence c() {
        return "";
    }

    /** Call to action. */
    public CharSequence d() {
        return "";
    }

    /** Headline. */
    public CharSequence e() {
        return "";
    }

    public List<c_2.b_2> f() {
        return Collections.emptyList();
    }

    /** Logo, or null. */
    public c_2.b_2 g() {
        return null;
    }

    /** Told when a content ad has loaded. */
    public interface a_2 {
        void a(h_2 ad);
    }
}
