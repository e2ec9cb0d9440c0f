/*
 * Wraps an inflated main screen, mapping four view slots into typed fields: root, the included
 * toolbar, the tabs and the pager. The constructor uses the static include and id tables with
 * mapBindings, registers the toolbar as a child binding and then invalidates to schedule the first
 * bind. There are no expressions here; executeBindings clears the flags and binds the toolbar, and
 * the pending and invalidate checks cover both bindings.
 */
package com.photo.restore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.ui.databinding.ToolbarBinding;

import androidx.legacy.v4.R;

/**
 * Binds the main screen's root LinearLayout holding the included toolbar (toolbarLayout), a
 * TabLayout and a ViewPager.
 */
public class MainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbarLayout;
    public final ViewPager viewPager;
    /**
     * A nonzero value marks a pending rebind; every access happens under synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Places the toolbar_layout include at slot 1 under root slot 0, inflated from the layout that
     * DataBinderMapper turns into a ToolbarBinding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps tab_layout to slot 2 and view_pager to slot 3. These numbers must stay in step with the
     * indexes cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    public MainBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // All bits are set at first, and invalidateAll at the end of the constructor overwrites
        // them with 2.
        this.mDirtyFlags = -1;
        // The count 4 covers root 0, toolbar 1 and id slots 2 to 3.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 4, MainBinding.sIncludes, MainBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout)mapBindings[0];
        // The root's tag is cleared once mapBindings has used it to find views.
        this.rootLayout.setTag((Object)null);
        this.toolbarLayout = (ToolbarBinding)mapBindings[1];
        // Marks the toolbar binding as a child of this binding.
        this.setContainedBinding(this.toolbarLayout);
        this.tabLayout = (TabLayout)mapBindings[2];
        this.viewPager = (ViewPager)mapBindings[3];
        // Attaches this binding to the root view for later lookup from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.notification_template_media_custom });
        (sViewsWithIds = new SparseIntArray()).put(R.id.tab_layout, 2);
        MainBinding.sViewsWithIds.put(R.id.view_pager, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar binds, so a concurrent invalidate still leaves work
            // pending.
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding's flags or the toolbar binding report work.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is nonzero, so hasPendingBindings reports true until executeBindings
            // runs.
            this.mDirtyFlags = 2L;
        }
        // Cascades to the toolbar so the rebind requested next covers it too.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }
}
