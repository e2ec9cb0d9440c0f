/*
 * Shows the FileGroup's files in a RecoveredFileAdapter whose selection drives a summary line and
 * the restore action. Confirming a restore runs FileUtils.restoreFiles at once. The exception is
 * Lollipop and later with an external SD card present and no stored tree URI: then it asks for
 * SD-card access and continues only from onActivityResult. An empty group skips the list and goes
 * straight to the restore-result screen.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.app.ui.databinding.ResultListBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter.RecoveredFileAdapter;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks.SimpleCallback;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ToastUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import java.io.File;
import java.util.List;

/**
 * Lists the files of the FileGroup passed as "info". The user selects files and hands them to
 * FileUtils.restoreFiles.
 */
public class RecoveryResultActivity
        extends BaseActivity<ResultListBinding>
        implements SimpleCallback {
    /**
     * Built in initData only when the group has files; it holds the selection that the summary and
     * the restore read.
     */
    private RecoveredFileAdapter adapter;
    /**
     * Read from the "info" extra in readIntent; initData dereferences it, so the extra must be
     * present.
     */
    private FileGroup recoveryInfo;

    /**
     * Returns true unless at least one file of the group is in the adapter's selection; the loop
     * checks every file and does not stop early.
     */
    private boolean isNoneSelected() {
        boolean noneSelected = true;
        for (File file : recoveryInfo.getFiles()) {
            if (adapter.getSelectedFiles().contains(file)) {
                noneSelected = false;
            }
        }
        return noneSelected;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is never built on this path, and updateSummary's empty-list guard keeps it
        // from being touched.
        if (recoveryInfo.getFiles().size() == 0) {
            ActivityNavigator.openRestoreResult(RecoveryResultActivity.this, "No Recovery Photos Found");
            finish();
            return;
        }
        adapter = new RecoveredFileAdapter(this, recoveryInfo, this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
        updateSummary();
    }

    @Override
    public void onFinished() {
        // The adapter receives this activity as its SimpleCallback; each onFinished recomputes the
        // summary from the current selection.
        updateSummary();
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
    protected int getLayoutId() {
        return R.layout.activity_recovery_result;
    }

    @Override
    protected void readIntent() {
        recoveryInfo = (FileGroup) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles request code 100. Only an OK result with a tree that FileUtils.isSdCardRootUri
        // accepts stores the URI and goes on to restore.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            boolean canWriteFile = false;
            if (intent != null) {
                Uri treeUri = intent.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int takeFlags = intent.getFlags();
                    // Masks the result's flags down to the read and write grant bits before
                    // persisting the tree permission.
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                // A rejected tree clears the stored URI and the permission flag, so the next
                // confirm asks for access again.
                boolean isRightDocumentTree = FileUtils.isSdCardRootUri(treeUri);
                if (isRightDocumentTree) {
                    PrefsManager.getInstance().setDefaultString("sdCardUri", treeUri.toString());
                    PrefsManager.getInstance().setDefaultBoolean("storagePermission", true);
                    canWriteFile = true;
                } else {
                    ToastUtils.showLongToast(this, "Please Select Right SD Card.");
                    PrefsManager.getInstance().setDefaultString("sdCardUri", "");
                    PrefsManager.getInstance().setDefaultBoolean("storagePermission", false);
                }
            } else {
                // Without result data the URI is cleared, but the stored "storagePermission" flag
                // is left as it was.
                ToastUtils.showLongToast(this, "Please Select Right SD Card.");
                PrefsManager.getInstance().setDefaultString("sdCardUri", "");
            }

            // Restore runs only after an accepted tree; a rejected or missing one ends here with
            // just the toast.
            if (canWriteFile) {
                deleteSelected();
            }
        }

    }

    public void onRecoveryClick(View v) {
        if (isNoneSelected()) {
            ToastUtils.showShortToast("Cannot delete, all items are unchecked");
            return;
        }
        // Set even if the user then cancels the confirm dialog, which enables the rate prompt on
        // the home screen's back press.
        PrefsManager.getInstance().setDefaultBoolean("can_show_rate", true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.restore_title);
        builder.setMessage(R.string.are_you_sure_to_restore);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On Lollipop and later an external SD card needs tree access granted first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PrefsManager.getInstance().getString("sdCardUri", "").equals("") && FileUtils.hasExternalSdCard()) {
                    // Restore is deferred here and resumes only if onActivityResult later sees
                    // request code 100 with an accepted tree.
                    FileUtils.requestSdCardAccess(RecoveryResultActivity.this);
                } else {
                    deleteSelected();
                }
            }
        });
        builder.show();
    }

    /**
     * Counts the selected group files that still exist and sums their lengths. For two selected
     * files of 1024 and 2048 bytes it writes "(2 File(s), " plus the formatted size of 3072 and "
     * size)". Files that no longer exist drop out of both numbers.
     */
    public void updateSummary() {
        List<File> files = recoveryInfo.getFiles();
        // Returns before touching the adapter, which is null when the group was empty.
        if (files.size() == 0) {
            return;
        }
        int index = 0;
        long totalSize = 0;
        for (File file : files) {
            if (adapter.getSelectedFiles().contains(file) && file.exists()) {
                index++;
                totalSize += file.length();
            }
        }
        binding.deleteSizeText.setText("(" + String.valueOf(index) + " File(s), " + FileUtils.formatFileSize(totalSize) + " size)");
    }

    public void deleteSelected() {
        // Passes the adapter's whole selection to restoreFiles.
        FileUtils.restoreFiles(this, adapter.getSelectedFiles());
    }
}
