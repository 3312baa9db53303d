/*
 * Frame picker handler for ImageEditActivity. The tapped row's primary drawable becomes the
 * overlay image, stretched over the overlay view.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Sets the tapped frame as the frameOverlay image and marks that frame selected.
 */
class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditActivity activity;

    FrameItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        int primaryRes = activity.frameItems.get(i).getPrimaryRes();
        activity.frameOverlay.setImageDrawable(activity.getResources().getDrawable(primaryRes));
        // FIT_XY scales width and height independently, so the frame fills the overlay's bounds
        // even if its aspect ratio changes.
        activity.frameOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.frameAdapter.setSelected(i);

    }
}
