/*
 * Passes a selected item's path to the activity's applyTextStyle as the first style value, with
 * empty strings for the other two. The activity is reached through the creating list listener.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

import adapter.ItemListenerHolder;

class ColorSelectListener implements ItemListenerHolder.ItemListener {

    /**
     * Click listener that created this one.
     */
    final ColorListClickListener host;

    ColorSelectListener(ColorListClickListener colorListClickListener) {
        host = colorListClickListener;
    }

    @Override
    public void onItemSelected(View v, String path) {
        host.activity.applyTextStyle(path, "", "");
    }

}
