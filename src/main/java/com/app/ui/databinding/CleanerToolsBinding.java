/*
 * Holds direct references to the cards and buttons of a tools screen, filled once in the
 * constructor by mapBindings from the slot numbers registered in the static block. Nothing is
 * bound to data, so the binding cycle comes down to one lock-guarded flag. The constructor starts
 * it at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to
 * zero.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

public class CleanerToolsBinding extends ViewDataBinding {
    public final Button analyzeWifiButton;
    public final CardView analyzeWifiCard;
    public final Button cacheCleanerButton;
    public final CardView cacheCleanerCard;
    public final Button duplicateButton;
    public final CardView junkCleanerCard;
    private long mDirtyFlags;
    private final CardView rootCard;
    public final Button wifiDetectorButton;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public CleanerToolsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 8 sizes the array: the root in slot 0 and seven ids in slots 1 to 7. Each cast below
        // must match the type of the view at that id, or a ClassCastException is thrown.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 8, CleanerToolsBinding.sIncludes, CleanerToolsBinding.sViewsWithIds);
        this.analyzeWifiButton = (Button)mapBindings[4];
        this.cacheCleanerButton = (Button)mapBindings[2];
        this.duplicateButton = (Button)mapBindings[6];
        this.wifiDetectorButton = (Button)mapBindings[7];
        this.analyzeWifiCard = (CardView)mapBindings[3];
        this.cacheCleanerCard = (CardView)mapBindings[1];
        this.junkCleanerCard = (CardView)mapBindings[5];
        // The root card has no id entry; mapBindings places it in slot 0 regardless.
        this.rootCard = (CardView)mapBindings[0];
        this.rootCard.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.cv_cache_cleaner, 1);
        CleanerToolsBinding.sViewsWithIds.put(R.id.btn_cache_cleaner, 2);
        CleanerToolsBinding.sViewsWithIds.put(R.id.cv_analyze_wifi, 3);
        CleanerToolsBinding.sViewsWithIds.put(R.id.btn_analyze_wifi, 4);
        CleanerToolsBinding.sViewsWithIds.put(R.id.cv_junk_cleaner, 5);
        CleanerToolsBinding.sViewsWithIds.put(R.id.btn_duplicate_photo, 6);
        CleanerToolsBinding.sViewsWithIds.put(R.id.btn_wifi_detector, 7);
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
            // 1 marks pending work, since hasPendingBindings() only checks for nonzero.
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
        this.requestRebind();
    }
}
