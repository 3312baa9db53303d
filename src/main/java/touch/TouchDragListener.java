/*
 * Drags a view by adding each move's finger delta to its translation.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view along with the finger by changing its translation.
 */
public class TouchDragListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw screen coordinates are used because coordinates relative to the view shift as the
        // view itself moves.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // Recorded on every event, including the down, so the first move's delta starts at the
        // touch point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
