/*
 * Runnable for a worker thread. It posts stickerView.commitEdits() to the UI thread, waits 500 ms,
 * then dismisses the dialog it was given.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.app.ProgressDialog;

class EditSkyWaitTask implements Runnable {
    final EditSkyActivity activity;
    final ProgressDialog dialog;

    EditSkyWaitTask(EditSkyActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            activity.runOnUiThread(new EditSkyWaitUiRunnable(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when the sleep throws, because the catch only prints the trace.
        dialog.dismiss();
    }
}
