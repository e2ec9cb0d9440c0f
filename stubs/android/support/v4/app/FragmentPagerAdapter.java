/*
 * Stand-in for the support library's FragmentPagerAdapter: gives the pages of a ViewPager as
 * fragments attached to its fragment manager.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Attaches the page's fragment to the fragment manager and returns the fragment's view. */
    public View instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        fragmentManager.add(page);
        return page.onCreateView(LayoutInflater.from(container.getContext()), container, null);
    }
}
