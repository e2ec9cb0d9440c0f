package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

/**
 * Short how-to. Start leads on to the main screen, or, when opened with "back", back to the screen
 * the user left. Its layout has no binding, so views are found by id.
 */
public class HelpIntroActivity extends BaseActivity<ViewDataBinding> {
    private boolean back = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_intro;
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
        back = getIntent().getBooleanExtra("back", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecoveryApplication.getInstance().resetStopTime();
                if (!back) {
                    ActivityNavigator.openMain(HelpIntroActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }
}
