/*
 * Binds a single photo cell: a CardView root holding one ImageView at slot 1. The constructor
 * resolves both through mapBindings, stores the binding on the root and requests a first pass.
 * After that, mDirtyFlags is the only state; invalidateAll sets it to 1 and executeBindings sets
 * it back to zero.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

public class PhotoItemBinding extends ViewDataBinding {
    public final ImageView photoImage;
    /**
     * The root card is a public field, so holders of the binding can reach it without calling
     * getRoot().
     */
    public final CardView rootCard;
    private long mDirtyFlags;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public PhotoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: the root card at 0 and im_photo at 1.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 2, PhotoItemBinding.sIncludes, PhotoItemBinding.sViewsWithIds);
        this.photoImage = (ImageView)mapBindings[1];
        this.rootCard = (CardView)mapBindings[0];
        this.rootCard.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.im_photo, 1);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and reset happen under the same lock that invalidateAll() and
            // hasPendingBindings() use.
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
