/*
 * Binds a scanning widget: a root RelativeLayout holding a scanning container, a ripple frame, two
 * images and two text labels, all resolved in the constructor from the slot numbers registered in
 * sViewsWithIds. No data is bound. After construction the class keeps only mDirtyFlags, guarded by
 * the instance lock. invalidateAll sets it to 1 and executeBindings clears it, so
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

public class ScanWidgetBinding extends ViewDataBinding {
    public final ImageView leidaboImage;
    public final TextView waitTipText;
    private long mDirtyFlags;
    public final ImageView readingGlassImage;
    private final RelativeLayout rootLayout;
    public final FrameLayout rippleLayout;
    public final TextView scanNameText;
    public final RelativeLayout scanningLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ScanWidgetBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // -1 sets all 64 bits, so hasPendingBindings() is true until executeBindings() clears the
        // flags to zero.
        this.mDirtyFlags = -1;
        // 7 slots: the root at 0 and six ids at 1 to 6; for example widget_leidabo at slot 3
        // becomes leidaboImage.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 7, ScanWidgetBinding.sIncludes, ScanWidgetBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout)mapBindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag((Object)null);
        this.scanningLayout = (RelativeLayout)mapBindings[1];
        this.scanNameText = (TextView)mapBindings[5];
        this.waitTipText = (TextView)mapBindings[6];
        this.leidaboImage = (ImageView)mapBindings[3];
        this.readingGlassImage = (ImageView)mapBindings[4];
        this.rippleLayout = (FrameLayout)mapBindings[2];
        // Attaching the binding to the root lets it be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_widget_scanning, 1);
        ScanWidgetBinding.sViewsWithIds.put(R.id.widget_ripple, 2);
        ScanWidgetBinding.sViewsWithIds.put(R.id.widget_leidabo, 3);
        ScanWidgetBinding.sViewsWithIds.put(R.id.widget_reading_glass, 4);
        ScanWidgetBinding.sViewsWithIds.put(R.id.tv_scan_name, 5);
        ScanWidgetBinding.sViewsWithIds.put(R.id.tv_wait_tip, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing happens under the same lock that invalidateAll() and hasPendingBindings()
            // use.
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
            this.mDirtyFlags = 1L;
        }
        // The rebind is only scheduled here; executeBindings clears the flag when it runs later.
        this.requestRebind();
    }
}
