/*
 * Gives each screen a common setup: onCreate locks portrait, binds the layout through data
 * binding, then calls readIntent, sets up the toolbar, and calls initData and initViews.
 * Subclasses supply the layout, toolbar and title; a null toolbar skips only toolbar setup, while
 * a layout id of -1 skips everything and leaves binding null. Toolbar menu items and the home
 * arrow both end in onOptionsItemSelected, where home acts as Back. showLoading and hideLoading
 * share one lazily created loading dialog.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view.LoadingDialog;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    protected T binding;
    /**
     * Created by the first showLoading and cleared by hideLoading, so the next showLoading builds
     * a new one.
     */
    protected LoadingDialog loadingDialog = null;

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected abstract String getToolbarTitle();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void readIntent();

    protected abstract  void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            // binding is assigned before any hook runs, so readIntent, initData and initViews can
            // use it. Extras are read before init.
            readIntent();
            setupToolbar();
            initData(savedInstanceState);
            initViews();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String titleText = getToolbarTitle();
            // A null or empty title falls back to the app name.
            if (!TextUtils.isEmpty(titleText)) {
                toolbar.setTitle(titleText);
            } else {
                toolbar.setTitle(R.string.app_name);
            }

            setSupportActionBar(toolbar);

            // The up arrow is turned on for every screen that supplies a toolbar; its press
            // arrives below as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The toolbar's own menu listener is replaced above, so its items are handed on here.
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes through onBackPressed, so a subclass override such as ScanResultActivity's
        // runs for the arrow as well as for Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.d.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.d.a.b.b(this);
    }

    /**
     * show loading dialog
     */
    public void showLoading() {
        // An existing dialog is reused, so a second call only shows the same dialog again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Hide loading dialog
     */
    public void hideLoading() {
        try {
            // A destroyed activity returns early, as its window is gone; a finishing one still
            // dismisses the dialog. Exceptions from dismiss are logged, not rethrown.
            if (isDestroyed()) {
                return;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }
}
