/*
 * A TextView that sets its typeface from the GIL.TTF asset in each of its three constructors, so
 * inflated and code-created instances look alike. onDraw adds nothing to the base drawing.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
        // A missing asset makes createFromAsset throw, so construction fails. The font is loaded
        // anew for every instance.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "GIL.TTF"));
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "GIL.TTF"));

    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "GIL.TTF"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
