/*
 * Binds the views of an ad layout: the constructor calls mapBindings once to walk the inflated
 * tree and fill the public view fields, using the slot numbers in sViewsWithIds, with the root
 * always in slot 0. No variables are bound, so the three overrides only manage mDirtyFlags, a long
 * guarded by the instance lock. invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

public class AppAdBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView appNameText;
    public final LinearLayout adContainer;
    public final RelativeLayout appLayout;
    public final FrameLayout container;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public AppAdBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 6 sizes the returned array: the root in slot 0 plus the five ids in sViewsWithIds, which
        // take slots 1 to 5.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, AppAdBinding.sIncludes, AppAdBinding.sViewsWithIds);
        this.closeButton = (ImageView)mapBindings[2];
        this.adContainer = (LinearLayout)mapBindings[4];
        this.appLayout = (RelativeLayout)mapBindings[1];
        this.container = (FrameLayout)mapBindings[5];
        this.rootLayout = (RelativeLayout)mapBindings[0];
        // Clears the tag the root carried now that mapBindings has read it.
        this.rootLayout.setTag((Object)null);
        this.appNameText = (TextView)mapBindings[3];
        // Storing this binding on the root view lets it be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.lv_app, 1);
        AppAdBinding.sViewsWithIds.put(R.id.im_close, 2);
        AppAdBinding.sViewsWithIds.put(R.id.tv_app_name, 3);
        AppAdBinding.sViewsWithIds.put(R.id.lv_ad, 4);
        AppAdBinding.sViewsWithIds.put(R.id.lv_container, 5);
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
