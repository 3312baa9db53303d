// Stand-in for GPUImage's GPUImageView: an ImageView showing its image through the current filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage = new GPUImage();
    private Bitmap image;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    /** Takes effect at the next requestRender(). */
    public void setFilter(GPUImageFilter filter) {
        gpuImage.filter = filter;
    }

    /** Shows the image with the filter applied. */
    public void requestRender() {
        setImageBitmap(gpuImage.getBitmapWithFilterApplied(image));
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }
}
