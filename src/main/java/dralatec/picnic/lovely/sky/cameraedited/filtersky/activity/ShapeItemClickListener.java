/*
 * Turns a tap on a shape row into a new sticker. The row position indexes the activity's
 * shapeResIds, and that resource id is passed to addStickerResource.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;
import android.widget.AdapterView;

class ShapeItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditActivity activity;

    ShapeItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        activity.addStickerResource(activity.shapeResIds.get(i));

    }
}
