// Stand-in for AndroidX LinearLayoutManager: items in one scrollable row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    // Same values as LinearLayout's orientations.
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    private final int orientation;
    private final boolean reverseLayout;

    /**
     * Accepts any orientation, unlike AndroidX, which throws IllegalArgumentException unless it is
     * HORIZONTAL or VERTICAL. Here other values get a ScrollView.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    View build(RecyclerView parent, RecyclerView.Adapter<?> adapter) {
        Context context = parent.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(orientation);
        fill(list, adapter);
        FrameLayout scroll = orientation == HORIZONTAL
                ? new HorizontalScrollView(context) : new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    /** Adds the item views to list. */
    void fill(LinearLayout list, RecyclerView.Adapter<?> adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            list.addView(adapter.itemView(list, i), reverseLayout ? 0 : i);
        }
    }
}
