package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors the typed caption into the preview.
 */
class TextWatcherImpl implements TextWatcher {
    private final ImageEditActivity activity;

    TextWatcherImpl(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sets only the preview: applyTextStyle would set the input again and loop.
        activity.previewText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
