/*
 * Click handler that calls deselectAll on the activity's adHandler and changes nothing else.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class ImageEditUndoClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ImageEditUndoClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adHandler.deselectAll();
    }
}
