// Stand-in for GPUImage's normal blend filter: draws the second bitmap, scaled to fit, over the photo.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(second, null,
                new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
