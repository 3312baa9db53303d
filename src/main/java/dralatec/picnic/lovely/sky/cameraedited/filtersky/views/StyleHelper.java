package dralatec.picnic.lovely.sky.cameraedited.filtersky.views;

import android.app.Activity;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

/**
 * Small window styling shared by screens.
 */
public class StyleHelper {

    /** Colours the status and navigation bars with the dark primary colour. */
    public static void applyStyle(Activity activity) {
        int color = activity.getColor(R.color.primaryDarkColor);
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Lifts the content view by the given elevation in dp. */
    public static void applyStyle(Activity activity, float elevationDp) {
        activity.findViewById(android.R.id.content)
                .setElevation(elevationDp * activity.getResources().getDisplayMetrics().density);
    }
}
