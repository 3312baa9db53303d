package common;

import android.graphics.Bitmap;

/**
 * Static state shared between screens: bitmaps pass through here rather than intent extras.
 */
public class BitmapHolder {

    /**
     * The current capture, set by one screen and read by the next.
     */
    public static Bitmap bitmap;

    /**
     * Asset path of the caption's default font.
     */
    public static String defaultFont = "fonts/Roboto-Light.ttf";
}
