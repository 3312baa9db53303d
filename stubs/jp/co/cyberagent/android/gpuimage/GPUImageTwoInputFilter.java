// Stand-in for GPUImage's GPUImageTwoInputFilter: a filter that also takes a second bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    Bitmap second;

    /** The second input. */
    public void setBitmap(Bitmap second) {
        this.second = second;
    }
}
