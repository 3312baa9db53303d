/*
 * Forwards a chosen effect entry to the activity as the middle argument of applyTextStyle, with
 * empty strings for the other two.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

import adapters.EffectAdapter;

class FontSelectListener implements EffectAdapter.EffectListener {
    private final ImageEditActivity activity;
    FontSelectListener(ImageEditActivity activity) {this.activity = activity;}

    @Override
    public void onEffectSelected(View view, String possiblePackage) {
        activity.applyTextStyle("", possiblePackage, "");
    }
}
