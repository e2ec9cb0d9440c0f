package com.app.ui.databinding;

import android.b.e;
import android.b.h;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

/**
 * Binds a CardView root holding a single ImageView.
 */
public class PhotoItemBinding extends h {
    public final ImageView photoImage;
    public final CardView rootCard;
    private long mDirtyFlags;
    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public PhotoItemBinding(final e bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 2 covers the CardView root in slot 0 and im_photo in slot 1.
        final Object[] mapBindings = a(bindingComponent, root, 2, PhotoItemBinding.sIncludes, PhotoItemBinding.sViewsWithIds);
        this.photoImage = (ImageView)mapBindings[1];
        this.rootCard = (CardView)mapBindings[0];
        // The root here is the card itself rather than a wrapping layout.
        this.rootCard.setTag((Object)null);
        this.a(root);
        this.h();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.im_photo, 1);
    }

    @Override
    protected void b() {
        synchronized (this) {
            // The read and reset happen under the same lock that h() and c() use.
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
