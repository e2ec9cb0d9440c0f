/*
 * Supplies BaseActivity with the shared result layout, its toolbar and the title string. In
 * initData it fills the result list with category rows. No intent data is read; the adapter gets
 * only this activity.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.ui.databinding.ResultListBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter.CategoryAdapter;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

/**
 * Lists the folders that the scan found photos in, one row each.
 */
public class CategoryActivity extends BaseActivity<ResultListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery_result;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.restore_photo);
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This layout is shared with FileListActivity; the option card is hidden on both screens.
        binding.cvOption.setVisibility(View.GONE);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        // The rows come from CategoryAdapter itself, since this screen passes it no list.
        binding.resultList.setAdapter(new CategoryAdapter(this));
    }

    @Override
    protected void initViews() {

    }
}
