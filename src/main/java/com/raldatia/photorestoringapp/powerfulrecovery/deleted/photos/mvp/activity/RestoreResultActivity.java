/*
 * Shows the outcome of a restore. The message from the "info" extra appears through a chained
 * entry animation, while a banner ad loads on its own and slides the header in only when it is
 * ready. initData also sets "can_show_rate", so the home screen's next back press can offer the
 * rate dialog, and it resets ExitBlockAdManager.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renbezo.core.listener.AdEventListener;
import com.renbezo.core.model.AdModel;
import com.photo.restore.databinding.DeleteResultBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.AdDisplayManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ExitBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public class RestoreResultActivity
        extends BaseActivity<DeleteResultBinding> {
    /**
     * Message from the "info" extra; null or empty leaves the layout's own text in place.
     */
    private String resultInfo;

    /**
     * Runs only from onAdReady, so a failed ad leaves the header hidden.
     */
    private void showHeaderView() {
        binding.headerView.setVisibility(View.VISIBLE);
        Animation rightAlphaInAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.headerView.startAnimation(rightAlphaInAnim);
    }

    private void loadAd() {
        // Requests the banner for "restore_result_key" into adContainer; the closed and failed
        // callbacks do nothing.
        AdDisplayManager.getInstance().showBannerAd(this, binding.adContainer, "restore_result_key", AdModel.AD_MODEL_LIGHT_MIDDLE, false, new AdEventListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdReady() {
                showHeaderView();
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    private void showInfoText() {
        if (!TextUtils.isEmpty(resultInfo)) {
            binding.infoText.setText(resultInfo);
        }
        // After 200 ms the content view animates in, and its end listener then reveals the info
        // text, so the text comes last in the chain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showContentView();
            }
        }, 200);
    }

    private void showContentView() {
        binding.contentView.setVisibility(View.VISIBLE);
        Animation leftAlphaInAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        binding.contentView.startAnimation(leftAlphaInAnim);
        // The listener is attached right after startAnimation; the animation begins on the next
        // frame, so onAnimationEnd still fires.
        leftAlphaInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showInfoView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showInfoView() {
        binding.infoText.setVisibility(View.VISIBLE);
        Animation rightAlphaInAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.infoText.startAnimation(rightAlphaInAnim);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // loadAd and showInfoText run independently, so the header and the text animate in
        // whichever order the ad and the timers finish.
        loadAd();
        showInfoText();
        PrefsManager.getInstance().setDefaultBoolean("can_show_rate", true);
        ExitBlockAdManager.getInstance().reset();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_result;
    }

    @Override
    protected void readIntent() {
        resultInfo = getIntent().getStringExtra("info");
    }

    @Override
    protected void initViews() {

    }
    public void onAudioClick(View v) {
        // Passes the same fixed package that the home screen's menu items use.
        FileUtils.launchOrOpenStore(this, "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos");
    }

}
