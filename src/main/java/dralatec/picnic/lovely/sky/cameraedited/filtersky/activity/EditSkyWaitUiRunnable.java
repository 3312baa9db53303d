/*
 * UI-thread step of EditSkyWaitTask that commits the edits of the activity's current stickerView.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

class EditSkyWaitUiRunnable implements Runnable {
    final EditSkyWaitTask waitTask;

    EditSkyWaitUiRunnable(EditSkyWaitTask waitTask) {
        this.waitTask = waitTask;
    }

    @Override
    public void run() {
        waitTask.activity.stickerView.commitEdits();
    }
}
