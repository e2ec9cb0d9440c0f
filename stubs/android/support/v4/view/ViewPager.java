/*
 * Stand-in for the support library's ViewPager: holds the view of every page of its adapter and
 * shows the selected one.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates every page's view at once and shows the first page. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View page = adapter.instantiateItem(this, i);
                addView(page != null ? page : new View(getContext()));
            }
        }
        showCurrentItem();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /** Every page is kept, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Selects a page. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item >= 0 && item < getChildCount()) {
            currentItem = item;
            showCurrentItem();
        }
    }

    private void showCurrentItem() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
