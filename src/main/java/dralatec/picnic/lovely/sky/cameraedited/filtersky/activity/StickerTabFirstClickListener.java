/*
 * Click handler that switches a NewStickerActivity's viewPager to page index 0, the first page,
 * when tapped.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class StickerTabFirstClickListener implements View.OnClickListener {
    final NewStickerActivity activity;

    StickerTabFirstClickListener(NewStickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
    }
}
