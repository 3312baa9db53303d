package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

/**
 * Gives only onAdFailedToLoad an empty body. Every other event keeps the base behaviour.
 */
final class AdMobNoopListener extends com.google.android.gms.ads.AdListener {
    AdMobNoopListener() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
