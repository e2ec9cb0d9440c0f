package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.app.ui.databinding.PhotoItemBinding;
import com.b.a.c_2;
import com.b.a.g.e;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

import java.io.File;

/**
 * Shows the picture of the File passed as "info".
 */
public class FileInfoActivity extends BaseActivity<PhotoItemBinding> {
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_info;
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
        file = (File) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            c_2.b(this).a(file.getPath()).a(new e().a(R.drawable.images)
                    .b(R.drawable.images)).a(binding.photoImage);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initViews() {

    }
}
