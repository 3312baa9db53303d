/*
 * Handles the done button of the text dialog. It saves the typed text on the activity. When the
 * text is non-empty, it renders the preview text view into a bitmap and adds it as a sticker. The
 * dialog is dismissed either way.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.graphics.Bitmap;
import android.view.View;

class CaptionDoneListener implements android.view.View.OnClickListener {

    /**
     * Holding activity
     */
    final ImageEditActivity activity;

    CaptionDoneListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(View view) {
        activity.textValue = activity.previewText.getText().toString();
        if (!activity.textValue.equals("")) {
            activity.previewText.setDrawingCacheEnabled(true);
            activity.previewText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap cacheBitmap = Bitmap.createBitmap(activity.previewText.getDrawingCache());
            activity.addTextSticker(cacheBitmap);
        }
        activity.textDialog.dismiss();
    }

}
