/*
 * Binds a splash screen's logo, name and tip labels, progress wheel, container frame and bottom
 * content area to public fields. The constructor maps the inflated tree into a seven-slot array
 * using sViewsWithIds, clears the root tag, attaches the binding to the root and requests a first
 * pass. The remaining overrides share one lock-guarded mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

public class SplashBinding extends ViewDataBinding {
    public final LinearLayout bottomContent;
    public final TextView appNameText;
    public final TextView appTipText;
    public final ImageView logoImage;
    public final FrameLayout container;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final ProgressBar progressWheel;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public SplashBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // -1 sets all bits, so hasPendingBindings() stays true until executeBindings() zeroes the
        // flags.
        this.mDirtyFlags = -1;
        // 7 is the root plus six ids; progress_wheel, for one, is slot 4 and is cast to
        // ProgressBar.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 7, SplashBinding.sIncludes, SplashBinding.sViewsWithIds);
        this.logoImage = (ImageView)mapBindings[1];
        this.bottomContent = (LinearLayout)mapBindings[6];
        this.container = (FrameLayout)mapBindings[5];
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.progressWheel = (ProgressBar)mapBindings[4];
        this.appNameText = (TextView)mapBindings[2];
        this.appTipText = (TextView)mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.im_logo, 1);
        SplashBinding.sViewsWithIds.put(R.id.tv_app_name, 2);
        SplashBinding.sViewsWithIds.put(R.id.tv_app_tip, 3);
        SplashBinding.sViewsWithIds.put(R.id.progress_wheel, 4);
        SplashBinding.sViewsWithIds.put(R.id.lv_container, 5);
        SplashBinding.sViewsWithIds.put(R.id.lv_bottom_content, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only resets the flag.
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
            // 1 is enough, since hasPendingBindings() tests only for nonzero.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
