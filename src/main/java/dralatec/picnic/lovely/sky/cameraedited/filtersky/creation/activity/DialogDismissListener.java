/*
 * Cancel handler that closes the options dialog, leaving the image file and the path list
 * untouched.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final MyCreationActivity activity;

    DialogDismissListener(MyCreationActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.optionsDialog.dismiss();
    }
}
