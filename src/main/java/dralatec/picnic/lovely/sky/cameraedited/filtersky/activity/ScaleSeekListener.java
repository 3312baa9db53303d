/*
 * Seek bar handler that turns progress into a float factor, progress divided by 25, and passes it
 * with the preview image to applyContrast.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final ImageEditActivity activity;
    ScaleSeekListener(ImageEditActivity activity) {this.activity = activity;}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division, so the scale moves smoothly: progress 30 gives 1.2, progress 24 gives 0.96.
        float scaleProgress = 1.0f * progress / 25;
        // Runs on every change, including changes set from code, because fromUser is not checked.
        activity.applyContrast(activity.previewImage, scaleProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
