/*
 * Click handler bound to a NewStickerActivity that sends taps through the activity's
 * onBackPressed, the same method the back key triggers.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NewStickerActivity activity;

    BackClickListener(NewStickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
