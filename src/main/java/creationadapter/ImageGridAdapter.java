/*
 * Builds each grid cell in code as a square frame holding a cropped thumbnail and two text marks,
 * then on bind decodes the file at that position with downsampling and wires the three taps to the
 * listener. Every tap reports only the adapter position, so the listener must look it up in the
 * same path list it passed in.
 */
package creationadapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of saved images: a square thumbnail per file, with Share and Delete marks over it. The
 * path list is read on every bind, so changes made to it in place show after notifyDataSetChanged().
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    private final Context context;
    private final ImageGridListener listener;
    private final ArrayList<String> paths;

    public ImageGridAdapter(Context context, ImageGridListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Square: the height follows the column width.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // The MATCH_PARENT width takes the column width from the grid; the WRAP_CONTENT height is
        // overridden by the square onMeasure.
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the thumbnail fills the cell; the marks use -2, WRAP_CONTENT, are
        // pinned to the bottom corners, and are added after the image so they draw on top of it.
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView share = mark("Share");
        cell.addView(share, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        TextView delete = mark("Delete");
        cell.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        return new Holder(cell, image, share, delete);
    }

    /**
     * Builds a white caption on a translucent black background with 6 dp of padding, so it stays
     * readable over any photo.
     */
    private TextView mark(String text) {
        TextView mark = new TextView(context);
        mark.setText(text);
        mark.setTextColor(0xffffffff);
        mark.setBackgroundColor(0x99000000);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        mark.setPadding(padding, padding, padding, padding);
        return mark;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = paths.get(position);
        // Doubles the sample size until the larger side decodes to at most 512 pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass reads only the header into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000 x 3000 photo gives 4000, 2000, 1000, then 500 at sample size 8, which
        // ends the loop and decodes about 500 x 375.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 512) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        // The lambdas capture the bind-time position, so after the path list changes,
        // notifyDataSetChanged() is what brings the reported positions up to date.
        holder.image.setOnClickListener(v -> listener.showPreviewDialog(position));
        holder.share.setOnClickListener(v -> listener.shareImage(position));
        holder.delete.setOnClickListener(v -> listener.showOptionsDialog(position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView share;
        final TextView delete;

        Holder(FrameLayout cell, ImageView image, TextView share, TextView delete) {
            super(cell);
            this.image = image;
            this.share = share;
            this.delete = delete;
        }
    }

    public interface ImageGridListener {
        void showPreviewDialog(int position);

        void shareImage(int position);

        void showOptionsDialog(int position);
    }
}
