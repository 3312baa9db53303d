/*
 * Back-arrow click handler that closes the creations screen through finish(), without the
 * RESULT_OK that onBackPressed sets.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    private final MyCreationActivity activity;

    FinishClickListener(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
