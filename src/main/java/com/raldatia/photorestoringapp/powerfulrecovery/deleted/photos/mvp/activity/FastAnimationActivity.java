/*
 * Runs the shared FileScanner singleton and reflects its progress on screen. initData starts the
 * scan with a listener that posts each found file name and the running count to two text views.
 * onStart opens the category screen through ActivityNavigator and finishes this one. No toolbar or
 * title is supplied. Back sets the scanner's cancelled flag before the default back handling.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.app.ui.databinding.ScanWidgetBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks.ScanListener;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileScanner;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

/**
 * Scans the storage for photos, showing each file as it is found, then opens the folder list.
 * Back cancels the scan.
 */
public class FastAnimationActivity extends BaseActivity<ScanWidgetBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_animation;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FileScanner.getInstance().startScan(new ScanListener() {
            @Override
            public void onFileFound(final String fileName) {
                // Called on the scan's background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.scanNameText.setText(fileName);
                        // The count is read when the runnable runs, so it can already be higher
                        // than it was when this file was reported.
                        binding.waitTipText.setText(String.valueOf(FileScanner.getInstance().getScannedCount()));
                    }
                });
            }

            @Override
            public void onStart() {
                // The hand-off happens in onStart, and finish removes this screen so Back from the
                // category list does not return to the scan.
                ActivityNavigator.openCategory(FastAnimationActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the scanner sees the cancel
        // even though this screen is gone.
        FileScanner.getInstance().setCancelled(true);
        super.onBackPressed();
    }
}
