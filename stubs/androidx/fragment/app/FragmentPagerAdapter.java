// Stand-in for AndroidX FragmentPagerAdapter: one fragment per page, each made once with its view.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The fragment for a page. */
    public abstract Fragment getItem(int position);

    /** The view of a page's fragment; the fragment and its view are made on first use and kept. */
    public View instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragment.activity = fragmentManager.activity;
            fragment.view = fragment.onCreateView(LayoutInflater.from(fragment.activity), container, null);
            fragments.put(position, fragment);
        }
        return fragment.view;
    }
}
