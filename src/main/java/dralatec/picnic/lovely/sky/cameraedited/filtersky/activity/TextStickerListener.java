/*
 * Callbacks from one StickerView back into ImageEditActivity. They keep the activity's
 * stickerViews list, its sticker container and its activeSticker in step with what the sticker
 * asks for.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StickerView;

class TextStickerListener implements StickerView.StickerListener {
    final ImageEditActivity activity;
    final StickerView stickerView;

    TextStickerListener(ImageEditActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void removeSticker() {
        // Removing from both the list and the container keeps the two consistent.
        activity.stickerViews.remove(stickerView);
        activity.stickerContainer.removeView(stickerView);
    }

    @Override
    public void bringStickerToFront(StickerView stickerView) {
        int currentIndex = activity.stickerViews.indexOf(stickerView);
        // Moves the sticker to the end of the list. For [A, B, C], bringing A forward gives [B, C,
        // A], and a sticker already last is left alone. Only the list order changes here.
        if (currentIndex != activity.stickerViews.size() - 1) {
            StickerView currentSticker = (StickerView) activity.stickerViews.remove(currentIndex);
            activity.stickerViews.add(activity.stickerViews.size(), currentSticker);
        }
    }

    @Override
    public void selectSticker(StickerView stickerView) {

        // A new selection takes effect only when some sticker is already active; with
        // activeSticker null the call does nothing. The sticker passed in is selected, not the
        // stored field.
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);

            activity.activeSticker = stickerView;

            activity.activeSticker.setInEdit(true);
            activity.activeSticker.bringToFront();
        }

    }
}
