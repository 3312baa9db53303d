/*
 * UI-thread step of EditSkyProgressTask that tells the activity's current stickerView to save its
 * result.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

class EditSkyProgressUiRunnable implements Runnable {
    final EditSkyProgressTask progressTask;

    EditSkyProgressUiRunnable(EditSkyProgressTask progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void run() {
        progressTask.activity.stickerView.saveResult();
    }
}
