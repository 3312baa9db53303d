/*
 * Runs the app's launch path without a device. main hands the class to JUnit and turns the outcome
 * into the process exit code. The one test creates the splash activity, lets simulated time pass,
 * then builds whatever activity the splash started. screenshot draws an activity's window into a
 * PNG, and printTexts walks the view tree for the text a user would see; both need an activity
 * already laid out by setup().
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;

/**
 * The start command's host: starts the launcher under Robolectric as a user starts the app, waits
 * out the splash, lands on the home screen, saves a PNG of each screen under target/ and prints the
 * home screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {

    public static void main(String[] args) {
        // Failures are printed as stack traces, and the exit status is 1 on any failure and 0
        // otherwise, so a script can check the result.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // idleFor moves the paused main looper's clock ahead 3 s and runs the tasks due by then,
        // which lets a delayed switch away from the splash happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next activity is found from the started intent's class name and built with that
        // intent, so anything the splash put in it reaches that activity.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(home, "home");
        System.out.println("Screen: " + home.getClass().getSimpleName());
        printTexts(home.getWindow().getDecorView());
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // mkdirs creates target/screenshots on first use; without it, FileOutputStream would fail
        // on the missing folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A shown, non-empty TextView is printed and not descended into; groups are walked
        // depth-first, so texts come out in tree order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
