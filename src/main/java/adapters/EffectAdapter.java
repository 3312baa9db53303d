/*
 * Lists font asset paths as white "Abc" samples, each drawn in its own font, and passes the tapped
 * sample's asset path to the listener given to setListener. Views are built once per holder with
 * fixed text, size and padding; only the typeface and the click target change on bind.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of fonts, each shown as a sample text in that font.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] fontPaths;
    private final Context context;
    private EffectListener listener;

    public EffectAdapter(String[] fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(context);
        sample.setText("Abc");
        sample.setTextColor(0xffffffff);
        sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 12 dp of padding on every side, e.g. 30 px at density 2.5.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        sample.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(sample) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = fontPaths[position];
        TextView sample = (TextView) holder.itemView;
        // A new Typeface is created from the asset on every bind; this adapter keeps none between
        // binds.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        // As in the colour list, the listener field is read when tapped, so it may be set after
        // the adapter is attached.
        sample.setOnClickListener(v -> listener.onEffectSelected(v, path));
    }

    @Override
    public int getItemCount() {
        return fontPaths.length;
    }

    public interface EffectListener {
        void onEffectSelected(View view, String path);
    }
}
