/*
 * Click handler that switches a NewStickerActivity's viewPager to page index 2, the third page,
 * when tapped.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class StickerTabThirdClickListener implements View.OnClickListener {
    final NewStickerActivity activity;

    StickerTabThirdClickListener(NewStickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(2);
    }
}
