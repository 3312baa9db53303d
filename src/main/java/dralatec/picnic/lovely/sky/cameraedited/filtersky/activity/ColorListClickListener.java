/*
 * Each click builds a new horizontal layout manager and a new ItemListenerHolder over the
 * activity's textColors, replacing whatever fontRecycler showed before. A ColorSelectListener
 * wrapping this listener is attached to the holder only after the holder is set on the recycler.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ItemListenerHolder;

/**
 * Replaces the ImageEditActivity text input with a list of textColors and hides the keyboard.
 */
class ColorListClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ColorListClickListener(ImageEditActivity editActivity) {
        activity = editActivity;
    }

    public void onClick(View view) {
        activity.fontRecycler.setVisibility(View.VISIBLE);
        activity.textInput.setVisibility(View.GONE);
        // The keyboard is dismissed because the text input it served has just been hidden.
        activity.hideKeyboard();
        activity.fontRecycler.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false));
        ItemListenerHolder listenerHolder = new ItemListenerHolder(
                activity.textColors, activity);
        activity.fontRecycler.setAdapter(listenerHolder);
        // The selection callback holds this listener rather than the activity, so it reaches the
        // activity through this listener's field.
        listenerHolder
                .setItemListener(new ColorSelectListener(this));
    }
}
