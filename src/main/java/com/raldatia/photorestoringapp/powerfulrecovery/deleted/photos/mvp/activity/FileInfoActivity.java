/*
 * Shows a single picture full-size. readIntent takes the File from the "info" extra, and initData
 * loads its path into photoImage with Glide, using the images drawable as both the placeholder and
 * the error image. No toolbar or title is supplied.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.app.ui.databinding.PhotoItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
        // Returns null when the extra is missing; the cast fails if the extra holds another
        // Serializable type.
        file = (File) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any exception, including the NullPointerException from a null file, is logged through
        // Logger, and the image is then left without a load.
        try {
            Glide.with(this).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.images)
                    .error(R.drawable.images)).into(binding.photoImage);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initViews() {

    }
}
