/*
 * Sticker callbacks bound to one StickerView, each working on a different activity list. Removal
 * takes the sticker out of the container and historyItems, and bring-to-front reorders undoViews.
 * Selection calls deselectAll on adHandler before moving the edit state.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.views.StickerView;

class StickerActionListener implements StickerView.StickerListener {
    private final ImageEditActivity activity;
    private final StickerView sticker;

    StickerActionListener(ImageEditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        activity.stickerContainer.removeView(this.sticker);
        activity.historyItems.remove(this.sticker);
    }

    @Override
    public void bringStickerToFront(StickerView stickerView) {
        int stickerLastIndex = activity.undoViews.indexOf(stickerView);
        // If the sticker is already last in undoViews, nothing moves. Otherwise it is removed and
        // appended, so [a, b, c] with a selected becomes [b, c, a].
        if (stickerLastIndex == activity.undoViews.size() - 1) {
            return;
        }
        StickerView stickerView1 = (StickerView) activity.undoViews.remove(stickerLastIndex);
        activity.undoViews.add(activity.undoViews.size(), stickerView1);
    }

    @Override
    public void selectSticker(StickerView stickerView) {
        activity.adHandler.deselectAll();
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = stickerView;
        activity.activeSticker.setInEdit(true);
    }
}
