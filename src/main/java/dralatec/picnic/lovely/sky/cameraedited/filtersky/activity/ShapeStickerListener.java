/*
 * Sticker callbacks bound to one StickerView. Removal drops it from stickerViews and from the
 * container. Bring-to-front reorders stickerViews, and selection moves the edit state.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StickerView;

class ShapeStickerListener implements StickerView.StickerListener {
    private final ImageEditActivity activity;
    private final StickerView text;

    ShapeStickerListener(ImageEditActivity activity, StickerView text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void removeSticker() {
        activity.stickerViews.remove(text);
        activity.stickerContainer.removeView(text);
    }

    @Override
    public void bringStickerToFront(StickerView stickerView) {
        int stickerLastIndex = activity.stickerViews.indexOf(stickerView);
        // If the sticker is already last, nothing moves. Otherwise [a, b, c] with b selected
        // becomes [a, c, b]; only the list order changes.
        if (stickerLastIndex == activity.stickerViews.size() - 1) {
            return;
        }
        StickerView stickerView1 = (StickerView) activity.stickerViews.remove(stickerLastIndex);
        activity.stickerViews.add(activity.stickerViews.size(), stickerView1);
    }

    @Override
    public void selectSticker(StickerView stickerView) {
        // activeSticker must be non-null here, or this call throws.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = stickerView;
        activity.activeSticker.setInEdit(true);}
}
