/*
 * Click handler holding an ImageEditActivity that toggles its text shadow on each tap through
 * toggleTextShadow.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class ShadowClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ShadowClickListener(ImageEditActivity editActivity) {
        activity = editActivity;
    }

    public void onClick(View view) {
        activity.toggleTextShadow();
    }
}
