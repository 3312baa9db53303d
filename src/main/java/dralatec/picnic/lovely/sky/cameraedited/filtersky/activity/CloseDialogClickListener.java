/*
 * Click handler that dismisses the activity's text dialog; textDialog must already be set when a
 * click arrives.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener{
    private final ImageEditActivity activity;
    CloseDialogClickListener(ImageEditActivity activity) { this.activity = activity;}
    @Override
    public void onClick(View v) {
        activity.textDialog.dismiss();
    }
}
