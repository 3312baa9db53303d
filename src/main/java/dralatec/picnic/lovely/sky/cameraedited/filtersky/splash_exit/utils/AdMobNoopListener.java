package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

/**
 * Gives only a(int) an empty body. Every other event keeps the base behaviour.
 */
final class AdMobNoopListener extends com.google.android.gms.ads.AdListener {
    AdMobNoopListener() {
    }

    @Override
    public void a(int i) {
    }
}
