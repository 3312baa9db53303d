/*
 * Click handler that switches a NewStickerActivity's viewPager to page index 3, the fourth page,
 * since indices start at zero.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class StickerTabFourthClickListener implements View.OnClickListener {
    final NewStickerActivity activity;

    StickerTabFourthClickListener(NewStickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(3);
    }
}
