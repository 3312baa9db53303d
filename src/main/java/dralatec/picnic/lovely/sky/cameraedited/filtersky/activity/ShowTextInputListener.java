/*
 * Reverses the font-list view: hides the font list, shows the text field, focuses it and asks the
 * input method to show the soft keyboard. Focus is requested first, because showSoftInput acts on
 * the focused view, and SHOW_IMPLICIT is only a hint the system may decline.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowTextInputListener implements android.view.View.OnClickListener {

    /**
     * Holding activity
     */
    final ImageEditActivity activity;

    ShowTextInputListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontRecycler.setVisibility(View.GONE);
        activity.textInput.setVisibility(View.VISIBLE);
        activity.textInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }

}
