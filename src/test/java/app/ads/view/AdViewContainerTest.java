/*
 * Checks that MyApplication.loadBanner puts a banner as the container's first child. The banner
 * must carry the ad unit from SplashActivity.adConfig, the BANNER size and a listener. The test
 * then pins its measure and layout rules: ad size when empty, its child's size otherwise, with the
 * child centred.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class AdViewContainerTest {
    /**
     * An unspecified spec, so each view measures to the size it asks for.
     */
    private static final int ANY = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void theBannerOfLoadBannerMeasuresToItsSizeAndCentresAChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        MyApplication.loadBanner(activity, container);
        // Runs anything queued on the main looper before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        AdViewContainer banner = (AdViewContainer) container.getChildAt(0);
        assertEquals(SplashActivity.adConfig.getAdMobBanner(), banner.getAdUnitId());
        assertEquals(AdSize.BANNER, banner.getAdSize());
        assertNotNull(banner.getAdListener());
        banner.measure(ANY, ANY);
        assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getMeasuredWidth());
        assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getMeasuredHeight());

        View child = new View(activity);
        child.setMinimumWidth(100);
        child.setMinimumHeight(20);
        banner.addView(child);
        banner.measure(ANY, ANY);
        // A visible child replaces the ad size: its minimum 100 x 20 becomes the banner's measured
        // size.
        assertEquals(100, banner.getMeasuredWidth());
        assertEquals(20, banner.getMeasuredHeight());
        banner.layout(0, 0, 400, 60);
        // Centred in the 400 x 60 layout: left (400 - 100) / 2 = 150, top (60 - 20) / 2 = 20.
        assertEquals(150, child.getLeft());
        assertEquals(20, child.getTop());

        // A gone child is skipped, so the height falls back to the banner size.
        child.setVisibility(View.GONE);
        banner.measure(ANY, ANY);
        assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getMeasuredHeight());

        // A plain AdView with no ad size set is expected to measure 0 x 0, unlike the banner.
        AdView unsized = new AdView(activity);
        unsized.measure(ANY, ANY);
        assertEquals(0, unsized.getMeasuredWidth());
        assertEquals(0, unsized.getMeasuredHeight());
    }
}
