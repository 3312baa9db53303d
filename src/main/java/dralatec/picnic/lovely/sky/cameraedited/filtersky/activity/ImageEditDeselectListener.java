/*
 * Takes the activity's active sticker out of edit mode when asked to deselect; with no active
 * sticker it does nothing.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import callbacks.AdHandler;

class ImageEditDeselectListener implements AdHandler {
    final ImageEditActivity activity;

    ImageEditDeselectListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deselectAll() {
        if (activity.activeSticker != null)
            activity.activeSticker.setInEdit(false);
    }
}
