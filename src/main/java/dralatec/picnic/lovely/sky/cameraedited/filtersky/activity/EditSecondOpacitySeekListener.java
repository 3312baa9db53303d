/*
 * Applies seekBarSecond's current value as the alpha of EditActivity's secondary preview each time
 * the bar moves; touch start and stop do nothing.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class EditSecondOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity activity;

    EditSecondOpacitySeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        // The value is read from the activity's seekBarSecond, not from the callback's argument.
        int progress = activity.seekBarSecond.getProgress();
        activity.previewSecondary.setAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
