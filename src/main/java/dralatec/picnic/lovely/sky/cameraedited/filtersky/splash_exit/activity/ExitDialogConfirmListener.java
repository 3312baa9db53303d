/*
 * Handles the exit dialog's confirm click. exitDialog is dismissed before finish() so the dialog
 * does not outlive the activity's window.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.view.View;

class ExitDialogConfirmListener implements View.OnClickListener {
    final StartActivity activity;

    ExitDialogConfirmListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
