// Stand-in for GPUImage's GPUImageTwoInputFilter: a filter that also takes a second bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class l_2 extends GPUImageFilter {
    Bitmap second;

    /** setBitmap: the second input. */
    public void a(Bitmap second) {
        this.second = second;
    }
}
