/*
 * Carries the ad settings as final values: two int switches, which StartActivity treats as on only
 * when equal to 1, and a banner, native and interstitial unit id for each of the two networks.
 */
package app.config;

/**
 * The ad settings: which networks are on (1 = on) and their unit ids.
 */
public class Config {
    private final int isAdmobEnable;
    private final int isfbEnable;
    private final String adMobBanner;
    private final String adMobNative;
    private final String adMobInter;
    private final String fbBanner;
    private final String fbNative;
    private final String fbInter;

    /**
     * All six ids are Strings, so swapping two arguments still compiles; the order is the AdMob
     * banner, native and interstitial, then the other network's banner, native and interstitial.
     */
    public Config(int isAdmobEnable, int isfbEnable, String adMobBanner, String adMobNative, String adMobInter,
                  String fbBanner, String fbNative, String fbInter) {
        this.isAdmobEnable = isAdmobEnable;
        this.isfbEnable = isfbEnable;
        this.adMobBanner = adMobBanner;
        this.adMobNative = adMobNative;
        this.adMobInter = adMobInter;
        this.fbBanner = fbBanner;
        this.fbNative = fbNative;
        this.fbInter = fbInter;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getFbInter() {
        return fbInter;
    }
}
