/*
 * Sets the rotation angle of EditSkyActivity's current stickerView from rotationSeekBar. isSaved
 * is kept true only while the user drags, and cleared when the touch ends.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class EditSkyProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditSkyActivity activity;

    EditSkyProgressSeekListener(EditSkyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

        activity.isSaved = fromUser;
        // The angle comes from the activity's rotationSeekBar, not from the callback's argument.
        int progress = activity.rotationSeekBar.getProgress();
        activity.stickerView.setRotationAngle(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.isSaved)
            activity.isSaved = false;

    }
}
