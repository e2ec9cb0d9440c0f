/*
 * Builds its list from a directory listing of StorageConstants.rootPath, keeping only entries that
 * FileUtils.isImageFile accepts. It shows them with a FileImageAdapter in the shared result
 * layout, titled with the folder name.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.ui.databinding.ResultListBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter.FileImageAdapter;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.constants.StorageConstants;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the photos already restored into the restore folder.
 */
public class FileListActivity extends BaseActivity<ResultListBinding> {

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
        return StorageConstants.folderName;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the null check then
        // leaves an empty list.
        File[] restored = new File(StorageConstants.rootPath).listFiles();
        if (restored != null) {
            for (File file : restored) {
                // Order follows listFiles, which gives no sorting guarantee.
                if (FileUtils.isImageFile(file.getPath())) {
                    files.add(file);
                }
            }
        }
        // Hidden here as in CategoryActivity, which uses the same layout.
        binding.cvOption.setVisibility(View.GONE);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(new FileImageAdapter(this, files));
    }

    @Override
    protected void initViews() {

    }
}
