/*
 * Handles a tap in EditActivity's sticker list. It marks that row selected, shows the item's
 * primary and secondary drawables in the two preview views, and reveals the seek bar panel that
 * controls their opacity.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;
import android.widget.AdapterView;

class EditItemClickListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;

    EditItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        activity.stickerAdapter.setSelected(i);
        // Redraws the rows so the new selection shows.
        activity.stickerAdapter.notifyDataSetChanged();

        activity.previewPrimary.setImageDrawable(activity.getResources().getDrawable(activity.stickerItems.get(i).getPrimaryRes()));
        activity.previewSecondary.setImageDrawable(activity.getResources().getDrawable(activity.stickerItems.get(i).getSecondaryRes()));
        activity.seekBarPanel.setVisibility(View.VISIBLE);
    }
}
