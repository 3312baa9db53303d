/*
 * Shows each colour string as a square swatch in a RecyclerView and reports the tapped colour
 * string to the listener given to setItemListener.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of colour swatches.
 */
public class ItemListenerHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] colours;
    private final Context context;
    private ItemListener itemListener;

    public ItemListenerHolder(String[] colours, Context context) {
        this.colours = colours;
        this.context = context;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // 40 density-independent pixels converted to pixels, so 40 at density 2.5 gives 100; the
        // cast drops any fraction.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String colour = colours[position];
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry must be a colour string such as #RRGGBB.
        holder.itemView.setBackgroundColor(Color.parseColor(colour));
        // The field is read at tap time, not at bind time, so a listener set after the adapter is
        // attached still receives every click.
        holder.itemView.setOnClickListener(v -> itemListener.onItemSelected(v, colour));
    }

    @Override
    public int getItemCount() {
        return colours.length;
    }

    public interface ItemListener {
        void onItemSelected(View v, String colour);
    }
}
