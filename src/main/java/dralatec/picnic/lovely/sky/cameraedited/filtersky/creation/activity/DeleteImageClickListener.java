/*
 * Delete handler for one grid position's options dialog. It deletes the image file if present,
 * drops the path from the shared static list, refreshes the grid, and closes the dialog.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.creation.activity;

import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteImageClickListener implements View.OnClickListener {
    private final MyCreationActivity activity;
    private final int position;

    DeleteImageClickListener(MyCreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(MyCreationActivity.createdImagePaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        // The path is removed even when the file was already gone, which keeps the list in step
        // with the adapter.
        MyCreationActivity.createdImagePaths.remove(position);
        activity.imageGridAdapter.notifyDataSetChanged();
        if (MyCreationActivity.createdImagePaths.size() == 0) {
            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
        activity.optionsDialog.dismiss();
    }
}
