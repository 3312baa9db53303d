/*
 * Handles the exit dialog's cancel click by only dismissing StartActivity's exitDialog, which
 * leaves the activity running.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity;

import android.view.View;

class ExitDialogCancelListener implements View.OnClickListener {
    final StartActivity activity;

    ExitDialogCancelListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
