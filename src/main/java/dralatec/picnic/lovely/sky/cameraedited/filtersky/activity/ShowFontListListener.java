/*
 * Swaps the text field for a horizontal font list. It shows the list, hides the text field and the
 * keyboard, sets a horizontal layout manager, and asks the activity to load the fonts.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

class ShowFontListListener implements android.view.View.OnClickListener {

    final ImageEditActivity activity;

    ShowFontListListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontRecycler.setVisibility(View.VISIBLE);
        activity.textInput.setVisibility(View.GONE);
        activity.hideKeyboard();
        activity.fontRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.loadFontList();
    }
}
