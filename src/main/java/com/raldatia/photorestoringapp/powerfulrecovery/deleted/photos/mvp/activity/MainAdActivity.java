/*
 * Works as a pass-through launcher. readIntent reads the "main" extra, defaulting to true, into
 * startSplash; with that flag set, initData starts the splash, opens the main screen and finishes
 * in one step. The back press, both click handlers and onResume all exit through finishAd, which
 * opens main only when startSplash is true.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.ui.databinding.AppAdBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public class MainAdActivity
        extends BaseActivity<AppAdBinding>
        implements View.OnClickListener {
    /**
     * Defaults to true, so a launch without the "main" extra behaves like a normal app start.
     */
    private boolean startSplash = true;
    private int resumeCount = 0;
    private boolean finishOnResume = false;

    private void finishAd() {
        if (startSplash) {
            // With startSplash false the activity just finishes and returns to the screen that
            // started it.
            ActivityNavigator.openMain(this);
        }
        finish();
    }

    private void closeAd() {
        finishAd();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (startSplash) {
            Logger.logDebug("MainAdActivity startSplashActivity");
            ActivityNavigator.startSplash(this);
            closeAd();
        }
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
    protected int getLayoutId() {
        return R.layout.activity_show_ad;
    }

    @Override
    protected void readIntent() {
        startSplash = getIntent().getBooleanExtra("main", true);
        Logger.logDebug("MainAdActivity readIntent : " + startSplash);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        finishAd();
    }

    @Override
    public void onClick(View view) {
        finishAd();
    }

    public void onCloseClick(View v) {
        finishAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishOnResume) {
            finishAd();
            return;
        }
        resumeCount++;
        Logger.logDebug("MainAdActivity onResume resumeTimes : " + resumeCount);
        // In the splash flow the activity normally finishes during initData. Without it, the first
        // resume closes it. The count lets a splash-flow instance that is still open close on its
        // third resume.
        if (resumeCount > 2 || !startSplash) {
            Logger.logDebug("MainAdActivity loadAd");
            closeAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Checked on focus, once the layout has been measured; below 120 dp the name text is
        // removed from layout.
        if (hasFocus && binding.appLayout.getHeight() < FileUtils.dpToPx(this, 120.0F)) {
            binding.appNameText.setVisibility(View.GONE);
        }
    }
}
