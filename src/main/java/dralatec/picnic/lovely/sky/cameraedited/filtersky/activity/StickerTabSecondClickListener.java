/*
 * Click handler that switches a NewStickerActivity's viewPager to page index 1, the second page,
 * since indices start at zero.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class StickerTabSecondClickListener implements View.OnClickListener {
    final NewStickerActivity activity;

    StickerTabSecondClickListener(NewStickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
