/*
 * Applies a thumbnail's filter only when its name contains "thumb_effect_"; other names are
 * ignored. The name is stored in defaultEffectName before applyEffectFilter runs.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

import adapters.FontLoader;

class ThumbSelectListener implements FontLoader.ThumbnailListener {
    private final ImageEditActivity activity;
    ThumbSelectListener(ImageEditActivity activity) {this.activity = activity;}

    @Override
    public void onThumbSelected(View view, String filterNames) {
        if (filterNames.contains("thumb_effect_")) {
            activity.defaultEffectName = filterNames;
            activity.applyEffectFilter();
        }
    }

}
