/*
 * Exposes the views of a main screen as public fields resolved once in the constructor: a storage
 * progress arc, percentage and usage labels, action buttons, a floating scan button and an ad
 * card. Slot numbers come from sViewsWithIds and index the array returned by mapBindings, with the
 * root at 0. With no variables bound, the overrides only track mDirtyFlags under the instance
 * lock. invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

import devlight.io.library.ArcProgressStackView;

public class MainBinding extends ViewDataBinding {
    public final TextView adContentText;
    public final CardView appAdCard;
    public final Button emptyFolderButton;
    public final FloatingActionButton scanFab;
    public final Button openFolderButton;
    public final Button recoveryButton;
    private long mDirtyFlags;
    public final TextView mainContentText;
    public final TextView percentText;
    private final RelativeLayout rootLayout;
    public final TextView storagePercentText;
    public final ArcProgressStackView storageProgress;
    public final TextView storageUsedText;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public MainBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // -1 sets all bits, so hasPendingBindings() is true until executeBindings() first clears
        // the flags.
        this.mDirtyFlags = -1;
        // 12 sizes the array: the root plus the eleven ids in slots 1 to 11.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 12, MainBinding.sIncludes, MainBinding.sViewsWithIds);
        // The assignments are grouped by type rather than by slot order; only the slot number ties
        // each field to its view, for example slot 3 to av_progress_storage.
        this.storageProgress = (ArcProgressStackView)mapBindings[3];
        this.emptyFolderButton = (Button)mapBindings[10];
        this.openFolderButton = (Button)mapBindings[9];
        this.recoveryButton = (Button)mapBindings[8];
        this.appAdCard = (CardView)mapBindings[1];
        this.scanFab = (FloatingActionButton)mapBindings[11];
        // The root layout has no id entry and is always slot 0.
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.adContentText = (TextView)mapBindings[2];
        this.mainContentText = (TextView)mapBindings[7];
        this.percentText = (TextView)mapBindings[6];
        this.storagePercentText = (TextView)mapBindings[4];
        this.storageUsedText = (TextView)mapBindings[5];
        this.setRootTag(root);
        // invalidateAll runs last, after every final field is assigned, and replaces the initial
        // -1 with 1 before requesting the first rebind.
        this.invalidateAll();
    }

    static {
        // This layout has no include tags, so mapBindings receives null for includes.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.cv_app_ad, 1);
        MainBinding.sViewsWithIds.put(R.id.tv_ad_content, 2);
        MainBinding.sViewsWithIds.put(R.id.av_progress_storage, 3);
        MainBinding.sViewsWithIds.put(R.id.tv_storage_percent, 4);
        MainBinding.sViewsWithIds.put(R.id.tv_storage_used, 5);
        MainBinding.sViewsWithIds.put(R.id.tv_percent, 6);
        MainBinding.sViewsWithIds.put(R.id.tv_main_content, 7);
        MainBinding.sViewsWithIds.put(R.id.btn_recovery, 8);
        MainBinding.sViewsWithIds.put(R.id.btn_open_folder, 9);
        MainBinding.sViewsWithIds.put(R.id.btn_empty_folder_cleaner, 10);
        MainBinding.sViewsWithIds.put(R.id.fab_scan, 11);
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
