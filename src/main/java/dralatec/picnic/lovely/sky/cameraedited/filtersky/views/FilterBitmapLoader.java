package dralatec.picnic.lovely.sky.cameraedited.filtersky.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads filter overlay images from the assets.
 */
public class FilterBitmapLoader {

    /** Decodes the asset at assetPath and scales it to size[0] x size[1]. */
    public static Bitmap load(Context context, int[] size, String assetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), size[0], size[1], true);
        }
    }
}
