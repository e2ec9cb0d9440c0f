package com.app.ui.databinding;

import android.b.e;
import android.b.h;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a layout whose root is the Toolbar itself. Other bindings nest it as viewTitle.
 */
public class ToolbarBinding extends h {
    private long mDirtyFlags;
    public final Toolbar toolbar;
    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ToolbarBinding(final e bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Both tables are null and the count is 1, so only the root Toolbar in slot 0 is mapped.
        final Object[] mapBindings = a(bindingComponent, root, 1, ToolbarBinding.sIncludes, ToolbarBinding.sViewsWithIds);
        this.toolbar = (Toolbar)mapBindings[0];
        this.toolbar.setTag((Object)null);
        this.a(root);
        this.h();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected void b() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.e();
    }
}
