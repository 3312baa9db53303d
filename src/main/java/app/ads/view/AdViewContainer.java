package app.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.Tk;
import com.google.android.gms.internal.ads.gia;

public class AdViewContainer extends ViewGroup {
    protected gia adDelegate;

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        int width;
        int height;
        // With no child, or a child that is View.GONE (8), the size comes from the configured ad
        // size, or 0 by 0 if none.
        if (child == null || child.getVisibility() == 8) {
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                // A NullPointerException while reading the size is logged and treated as no size.
                Tk.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.b(context);
                height = adSize.a(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        // Never smaller than the suggested minimum, then resolved against the parent's measure
        // spec.
        int resolveSize = View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int resolveSize2 = View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(resolveSize, resolveSize2);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is laid out; a GONE child gets no position.
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != 8) {
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Centers the child; e.g. 400 px wide bounds and a 300 px child give left 50.
            int i = ((r - l) - measuredWidth) / 2;
            int i2 = ((b - t) - measuredHeight) / 2;
            child.layout(i, i2, measuredWidth + i, measuredHeight + i2);
        }
    }

    public final AdSize getAdSize() {
        return this.adDelegate.c();
    }

    public final String getAdUnitId() {
        return this.adDelegate.e();
    }

    public final void setAdListener(AdListener adListener) {
        this.adDelegate.a(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        // A single size is wrapped in a one-element array.
        this.adDelegate.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.adDelegate.a(str);
    }

    public final AdListener getAdListener() {
        return this.adDelegate.b();
    }

    protected AdViewContainer(Context context) {
        super(context);
        adDelegate = new gia();
    }
}
