/*
 * One-shot layout callback for the effects list. It unregisters itself, builds a FontLoader sized
 * to the list's measured height, installs that adapter, and then starts async font loading.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

import adapters.FontLoader;

class EditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ImageEditActivity activity;
    EditLayoutListener(ImageEditActivity activity) {this.activity = activity;}

    // Builds the adapter once the list is laid out, so its height is known.
    @Override
    public void onGlobalLayout() {
        // Below API 16 only the older-named removeGlobalOnLayoutListener exists. Removing the
        // listener keeps the adapter from being rebuilt on every later layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.effectsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.effectsRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        activity.fontLoader = new FontLoader(activity.effectNames, activity, activity.effectsRecycler.getHeight());
        activity.effectsRecycler.setAdapter(activity.fontLoader);
        activity.loadFontsAsync();
    }
}
