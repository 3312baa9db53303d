/*
 * Sets the eraser width of EditSkyActivity's current stickerView from the bar's value, and uses
 * the activity's isSaved flag to mark a drag by the user.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.widget.SeekBar;

class EditSkyEraserSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditSkyActivity activity;

    EditSkyEraserSeekListener(EditSkyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

        // isSaved becomes true while the user drags and false after a change made in code.
        // onStopTrackingTouch clears it again.
        activity.isSaved = fromUser;
        activity.stickerView.setEraserWidth(progresValue);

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
