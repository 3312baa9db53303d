// Stand-in for GPUImage's GPUImageFilter: the base filter, run on the CPU; it leaves the photo as is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
    /** The filtered photo. */
    public Bitmap apply(Bitmap source) {
        return source;
    }
}
