// Stand-in for GPUImage's GPUImage: applies its current filter to bitmaps.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImage {
    GPUImageFilter filter = new GPUImageFilter();

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
