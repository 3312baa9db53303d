/*
 * Hosts one ad view as its first child, and passes ad settings to an internal delegate. When that
 * child is present and not GONE, measuring uses the child's measured size; otherwise it uses the
 * delegate's ad size. Layout then centres the child inside the container's bounds. Every getter
 * and setter here reads or writes the delegate created in the constructor.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.AdViewDelegate;
import com.google.android.gms.internal.ads.AdsLogger;

public class AdViewContainer extends ViewGroup {
    /**
     * Created in the constructor; every accessor below dereferences it without a null check.
     */
    protected AdViewDelegate adDelegate;

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        int width;
        int height;
        // With no child, or a child that is View.GONE, the size comes from the configured ad
        // size, or 0 by 0 if none.
        if (child == null || child.getVisibility() == View.GONE) {
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdsLogger.error("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        // resolveSize fits the desired size to the parent's spec. For a 320-pixel ad, AT_MOST 300
        // gives 300, EXACTLY 400 gives 400, and UNSPECIFIED gives 320.
        int measuredWidth = View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Centres the child. In a 400-wide container, a 320-wide child gets left (400 - 320) /
            // 2 = 40. A child wider than the container gets a negative offset and overhangs both
            // sides evenly.
            int left = ((r - l) - measuredWidth) / 2;
            int top = ((b - t) - measuredHeight) / 2;
            child.layout(left, top, measuredWidth + left, measuredHeight + top);
        }
    }

    public final AdSize getAdSize() {
        return this.adDelegate.getAdSize();
    }

    public final String getAdUnitId() {
        return this.adDelegate.getAdUnitId();
    }

    public final void setAdListener(AdListener adListener) {
        this.adDelegate.setAdListener(adListener);
    }

    /**
     * The single size goes to the delegate as a one-element array of sizes.
     */
    public final void setAdSize(AdSize adSize) {
        this.adDelegate.setAdSizes(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.adDelegate.setAdUnitId(adUnitId);
    }

    public final AdListener getAdListener() {
        return this.adDelegate.getAdListener();
    }

    /**
     * Protected, so instances come from subclasses; the delegate must exist before any accessor or
     * measure pass runs.
     */
    protected AdViewContainer(Context context) {
        super(context);
        adDelegate = new AdViewDelegate();
    }
}
