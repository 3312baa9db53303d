/*
 * Robolectric tests for the app's start flow. They follow the splash screen into the home screen,
 * and from there into the sky editor, the filter editor and the creations gallery. They also cover
 * the exit dialog. The first test keeps the shipped ad config to check the loading dialog, the
 * banner and the interstitial. The second switches every ad off and confirms that choices then
 * start at once. SplashActivity.adConfig is static and read by the activities, so it is restored
 * after each test.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.InterstitialAd;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.config.Config;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.EditActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.activity.EditSkyActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity.MyCreationActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Config shipped = SplashActivity.adConfig;

    @After
    public void restoreConfig() {
        SplashActivity.adConfig = shipped;
    }

    @Test
    public void splashLeadsHomeWhoseChoicesReachTheirScreens() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts nothing during setup; it waits before moving on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper 2 seconds lets the splash's delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // Ads on as shipped: Facebook's behind the loading dialog, AdMob's before the choice.
        StartActivity home = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        // The loading dialog has already been dismissed when setup returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.adContainer)).getChildCount());
        // The interstitial is private, so it is read through reflection to check its loaded state.
        var field = StartActivity.class.getDeclaredField("adMobInterstitial");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(home);
        assertTrue(interstitial.isLoaded());

        // A real 9 × 9 PNG, so the editors opened below can decode the picked image.
        File file = new File(home.getCacheDir(), "p.png");
        Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(file));
        Uri image = Uri.fromFile(file);
        int[] buttons = {R.id.btn_sky, R.id.btn_filter};
        List<Class<? extends Activity>> editors = List.of(EditSkyActivity.class, EditActivity.class);
        for (int i = 0; i < 2; i++) {
            home.findViewById(buttons[i]).performClick();
            // After the click, the interstitial no longer reports itself loaded.
            assertFalse(interstitial.isLoaded());
            var pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals("image/*", pick.intent.getType());
            // Clears started activities so that the next check sees only what the results start.
            shadowOf(home).clearNextStartedActivities();
            // A cancelled pick starts nothing; only the RESULT_OK result below opens an editor.
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
            Intent edit = shadowOf(home).getNextStartedActivity();
            assertEquals(editors.get(i).getName(), edit.getComponent().getClassName());
            // The editor receives the picked URI as a string extra named image.
            assertEquals(image.toString(), edit.getStringExtra("image"));
            // Builds the editor from that intent, so an editor that fails to start with it fails
            // this test.
            Robolectric.buildActivity(editors.get(i), edit).setup();
        }
        home.findViewById(R.id.btn_creation).performClick();
        Intent creation = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), creation.getComponent().getClassName());
        Robolectric.buildActivity(MyCreationActivity.class, creation).setup();
    }

    @Test
    public void withAdsOffChoicesRunAtOnceAndBackOpensTheExitDialog() {
        // All flags 0 and all ids empty.
        SplashActivity.adConfig = new Config(0, 0, "", "", "", "", "", "");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No loading dialog is ever made when ads are off.
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.btn_creation).performClick();
        // The gallery starts immediately, with no interstitial step.
        assertNotNull(shadowOf(home).getNextStartedActivity());

        home.onBackPressed();
        // Runs work posted by the back press, so the exit dialog is showing before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(1, ((FrameLayout) exit.findViewById(R.id.exitAdContainer)).getChildCount());
        exit.findViewById(R.id.btn_exit_cancel).performClick();
        // Cancel hides the dialog and keeps the activity.
        assertFalse(exit.isShowing() || home.isFinishing());
        home.onBackPressed();
        // A second back press shows the same dialog instance again.
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_exit_confirm).performClick();
        assertTrue(!exit.isShowing() && home.isFinishing());
    }
}
