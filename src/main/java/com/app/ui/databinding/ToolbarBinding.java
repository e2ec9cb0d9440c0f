/*
 * Wraps a layout whose root is itself a Toolbar, with no other ids and no includes, which is why
 * both static tables are null. DeviceInfoBinding and ResultListBinding embed it as their
 * view_title include. They call its invalidateAll and hasPendingBindings from their own, and run
 * its bindings through executeBindingsOn.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class ToolbarBinding extends ViewDataBinding {
    private long mDirtyFlags;
    public final Toolbar toolbar;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A one-slot array: slot 0 is the Toolbar root, read straight into the public field.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, ToolbarBinding.sIncludes, ToolbarBinding.sViewsWithIds);
        this.toolbar = (Toolbar)mapBindings[0];
        this.toolbar.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // When this binding is embedded, this line runs from the parent's invalidateAll as
            // well as from the constructor.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
