/*
 * Runnable for a worker thread. It posts stickerView.saveResult() to the UI thread, waits 500 ms,
 * then dismisses the progress dialog it was given.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.app.ProgressDialog;

class EditSkyProgressTask implements Runnable {
    final EditSkyActivity activity;
    final ProgressDialog dialog;

    EditSkyProgressTask(EditSkyActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {

        try {
            activity.runOnUiThread(new EditSkyProgressUiRunnable(this));
            Thread.sleep(500);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even if the sleep is interrupted, since the catch only prints the trace.
        dialog.dismiss();

    }
}
