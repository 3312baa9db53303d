package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

/**
 * Gives only onAdFailedToLoad an empty body for the secondary AdMob native loader.
 */
final class AdMobNoopSecondaryListener extends com.google.android.gms.ads.AdListener {
    AdMobNoopSecondaryListener() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
