// Stand-in for AutofitTextView: a TextView (text is shown at its set size, not shrunk to fit).
package me.grantland.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutofitTextView extends TextView {
    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
