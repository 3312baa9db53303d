/*
 * Applies sizeSeekBar's current value as the alpha of EditSkyActivity's background view each time
 * the bar moves; touch start and stop do nothing.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class EditSkyOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditSkyActivity activity;

    EditSkyOpacitySeekListener(EditSkyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

        // The value is read from the activity's sizeSeekBar, not from the callback's argument.
        int progress = activity.sizeSeekBar.getProgress();
        activity.backgroundView.setAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
