/*
 * Lays out every adapter item as a child, side by side, and rebuilds all children whenever the
 * adapter reports a change through the observer. Touches are always taken by the list itself:
 * moves past the slop scroll the row with scrollTo, and an up without a drag is mapped from view
 * to row coordinates to find the tapped child.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows all of its adapter's items in one row that scrolls sideways with the finger. A tap that
 * did not move past the touch slop is reported as an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private final int touchSlop;
    private ListAdapter adapter;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Both change and invalidation rebuild every child from scratch, so a notification such as
     * StickerAdapter.setSelected redraws the whole row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops an earlier adapter's notifications from rebuilding this list.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        populate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Rebuilds one child per adapter item. */
    private void populate() {
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so each rebuild asks the adapter for brand-new views.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null)
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Passing true skips a layout request for each child; a single requestLayout follows
            // the loop.
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    /** Children sit side by side from x = 0; scrolling moves the whole row via scrollX. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width is unspecified, so each child takes its own width; the height is forced to
            // the list's height.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** Every touch is handled here, so children never take the tap from the list. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger strays past the slop, the gesture stays a drag until the next
                // down, even if the finger comes back.
                dragging |= Math.abs(x - downX) > touchSlop;
                if (dragging) {
                    // Clamped between the first item and the last item's right edge.
                    int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
                    // lastX - x is the finger's step since the previous event. Example: with a row
                    // 600 wide, a view 400 wide and scrollX 150, a 30 px move left gives 180,
                    // within the cap of 200; a row narrower than the view is held at 0.
                    scrollTo(Math.max(0, Math.min(getScrollX() + (int) (lastX - x), end - getWidth())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Adding scrollX turns a view x into a row x, e.g. a tap at 50 with scrollX
                    // 100 gives 150, which hits a child spanning 128 to 192.
                    float rowX = x + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (rowX >= child.getLeft() && rowX < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                break;
        }
        // Updated on every event, down included, so the first move measures its step from the down
        // position.
        lastX = x;
        return true;
    }
}
