// Stand-in for Material's TabLayout: a row of tabs (title and icon) kept in step with a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page; tapping a tab turns the pager, turning the pager selects the tab. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(indexOfChild(v)));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.setOnPageChangeListener(this::select);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    /** A tab: its page title with an optional icon above it. */
    public static class Tab extends TextView {
        Tab(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        /** Shown 24dp square, as Material shows tab icons. */
        public Tab setIcon(int drawableResId) {
            Drawable icon = getContext().getDrawable(drawableResId);
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            setCompoundDrawables(null, icon, null, null);
            return this;
        }
    }
}
