// Stand-in for AndroidX GridLayoutManager: vertical rows of spanCount equal-width cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    /**
     * No spanCount check, unlike AndroidX, which throws IllegalArgumentException below 1. Here a
     * zero fails with ArithmeticException at the modulo.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    @Override
    void fill(LinearLayout list, RecyclerView.Adapter<?> adapter) {
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(list.getContext());
                // A short last row keeps the same cell width.
                row.setWeightSum(spanCount);
                list.addView(row);
            }
            View cell = adapter.itemView(row, i);
            row.addView(cell);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cell.getLayoutParams();
            params.width = 0;
            params.weight = 1;
        }
    }
}
