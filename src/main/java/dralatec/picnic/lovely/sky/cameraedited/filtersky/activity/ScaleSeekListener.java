package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final ImageEditActivity activity;
    ScaleSeekListener(ImageEditActivity activity) {this.activity = activity;}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress / 25 is integer division done before the cast, so the scale moves in whole
        // steps: progress 60 gives 2.0, progress 24 gives 0.0.
        float scaleProgress = 1.0f * (float) (progress / 25);
        activity.applyContrast(activity.previewImage, scaleProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
