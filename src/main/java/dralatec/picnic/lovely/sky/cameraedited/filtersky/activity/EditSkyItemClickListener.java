/*
 * On a tap in EditSkyActivity's list, marks the item selected and shows its primary drawable as
 * the background. It then builds a new EraserDrawView over a bitmap of the item's secondary
 * drawable.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;
import android.widget.AdapterView;

import editor.EraserDrawView;

class EditSkyItemClickListener implements AdapterView.OnItemClickListener {
    final EditSkyActivity activity;

    EditSkyItemClickListener(EditSkyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        activity.stickerAdapter.setSelected(i);
        activity.stickerAdapter.notifyDataSetChanged();

        activity.backgroundView.setImageDrawable(activity.getResources().getDrawable(activity.stickerItems.get(i).getPrimaryRes()));
        activity.sourceBitmap = EditSkyActivity.toBitmap(activity.getResources().getDrawable(activity.stickerItems.get(i).getSecondaryRes()));
        // The new view goes into the activity's stickerView field, which the eraser, rotation,
        // save and commit code use, so from now on they act on this view.
        activity.stickerView = new EraserDrawView(activity.getBaseContext(), activity.sourceBitmap);
        // Clearing first leaves the container holding only the new view.
        activity.container.removeAllViews();
        activity.container.addView(activity.stickerView);
    }
}
