/*
 * Stand-in for the support library's FragmentPagerAdapter (obfuscated android.support.v4.a.r):
 * gives the pages of a ViewPager as fragments attached to its fragment manager.
 */
package android.support.v4.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class r {
    private final m fragmentManager;

    public r(m fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page at a position. */
    public abstract h a(int position);

    /** The page count. */
    public abstract int b();

    /** The page title. */
    public CharSequence b(int position) {
        return null;
    }

    /** Attaches the page's fragment to the fragment manager and returns the fragment's view. */
    public View instantiateItem(ViewGroup container, int position) {
        h page = a(position);
        fragmentManager.add(page);
        return page.onCreateView(LayoutInflater.from(container.getContext()), container, null);
    }
}
