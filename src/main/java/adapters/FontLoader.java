/*
 * Shows image assets, named by the path array, as square tiles whose side is the height passed to
 * the constructor, and reports the tapped asset path to the listener. Each bind opens and decodes
 * its asset on the calling thread with no downsampling, so each tile holds a full-size bitmap.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Horizontal list of effect thumbnails, read from asset paths, as squares of the list's height.
 */
public class FontLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] effectThumbs;
    private final Context context;
    private final int height;
    private ThumbnailListener listener;

    public FontLoader(String[] effectThumbs, Context context, int height) {
        this.effectThumbs = effectThumbs;
        this.context = context;
        this.height = height;
    }

    public void setListener(ThumbnailListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(context);
        // Both sides use the given height in pixels, and CENTER_CROP fills the square by cropping
        // whatever overflows.
        thumb.setLayoutParams(new ViewGroup.LayoutParams(height, height));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(thumb) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = effectThumbs[position];
        ImageView thumb = (ImageView) holder.itemView;
        // try-with-resources closes the asset stream after decoding, whether or not decodeStream
        // succeeds.
        try (InputStream in = context.getAssets().open(name)) {
            thumb.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // onBindViewHolder cannot declare IOException, so an asset that cannot be opened
            // surfaces from the bind as an unchecked exception.
            throw new UncheckedIOException(e);
        }
        thumb.setOnClickListener(v -> listener.onThumbSelected(v, name));
    }

    @Override
    public int getItemCount() {
        return effectThumbs.length;
    }

    public interface ThumbnailListener {
        void onThumbSelected(View view, String name);
    }
}
