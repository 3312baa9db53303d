/*
 * Seek bar handler that adds 130 to progress and passes the result, with the preview image, to
 * setBrightness on every change.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final ImageEditActivity activity;
    ValueSeekListener(ImageEditActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 10 * 13 is 130, so progress 0 sends 130 and progress 50 sends 180.
        activity.setBrightness(activity.previewImage, progress + 10 * 13);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
