// Stand-in for Audience Network's Ad: any Facebook ad.
package com.facebook.ads;

public interface Ad {
}
