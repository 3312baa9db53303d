/*
 * Click handler holding an ImageEditActivity that asks it to cycle the text alignment on each tap.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class AlignClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    AlignClickListener(ImageEditActivity editActivity) {
        activity = editActivity;
    }

    public void onClick(View view) {
        activity.cycleTextAlign();
    }
}
