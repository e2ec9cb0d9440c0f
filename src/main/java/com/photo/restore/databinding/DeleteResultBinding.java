/*
 * Wraps an inflated result layout, turning its tagged and id-bearing views into typed public
 * fields. The constructor reads six view slots through mapBindings, using the static include table
 * and id table, then invalidates itself to schedule a first bind. The binding has no expressions
 * of its own: executeBindings only clears its dirty flags and rebinds the included toolbar. Its
 * pending and invalidate state always covers the toolbar as well.
 */
package com.photo.restore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.databinding.ToolbarBinding;

import androidx.legacy.v4.R;

/**
 * Binds the result screen's root LinearLayout holding the included toolbar (toolbarLayout), the
 * header and content layouts, the info text and the ad container.
 */
public class DeleteResultBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final LinearLayout contentView;
    public final LinearLayout headerView;
    public final TextView infoText;
    public final ToolbarBinding toolbarLayout;
    /**
     * Nonzero means a rebind is pending; it is read and written only under synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Says that root slot 0 holds an include named toolbar_layout, stored in slot 1 and inflated
     * from notification_template_media_custom, which DataBinderMapper maps to ToolbarBinding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 5. These slot numbers must match the array indexes cast in the
     * constructor, so a change to one needs the same change to the other.
     */
    private static final SparseIntArray sViewsWithIds;

    public DeleteResultBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Sets every flag bit until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1;
        // The count 6 covers root 0, toolbar 1 and id slots 2 to 5.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, DeleteResultBinding.sIncludes, DeleteResultBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout)mapBindings[0];
        // The root's tag was needed only while mapBindings located views, and it is cleared once
        // that is done.
        this.rootLayout.setTag((Object)null);
        this.toolbarLayout = (ToolbarBinding)mapBindings[1];
        // Registers the toolbar binding as a child, so that it is handled together with this
        // binding.
        this.setContainedBinding(this.toolbarLayout);
        this.headerView = (LinearLayout)mapBindings[2];
        this.contentView = (LinearLayout)mapBindings[3];
        this.infoText = (TextView)mapBindings[4];
        this.adContainer = (FrameLayout)mapBindings[5];
        // Stores this binding on the root view so that a later lookup from that view finds it.
        this.setRootTag(root);
        // Must come after every field is assigned, because invalidateAll uses toolbarLayout and
        // requests a rebind.
        this.invalidateAll();
    }

    static {
        (sIncludes = new IncludedLayouts(6)).setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.notification_template_media_custom });
        (sViewsWithIds = new SparseIntArray()).put(R.id.header_view, 2);
        DeleteResultBinding.sViewsWithIds.put(R.id.content_view, 3);
        DeleteResultBinding.sViewsWithIds.put(R.id.tv_info, 4);
        DeleteResultBinding.sViewsWithIds.put(R.id.fl_ad_container, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags before the toolbar is bound, so an invalidate that arrives during
            // that bind leaves a pending rebind.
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
        // Reports pending work when either this binding or the included toolbar is dirty.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings sets it back
            // to 0.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the toolbar as well, so that one requested rebind refreshes both bindings.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }
}
