/*
 * Main screen that shows device storage use on an arc chart and sends the recovery, folder and
 * scan buttons through a screen ad before opening other screens. Each onResume rebuilds a
 * one-model chart, reads internal storage plus any non-emulated external storage via StatFs, and
 * animates the used percentage. Actions that need storage access go through
 * requestStoragePermission. When it has to ask, pendingAction records what to resume, and a
 * granted result resumes only the scan. The binding and activity fields come from BaseFragment and
 * are set before any hook here runs.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.BidiFormatter;
import android.text.format.Formatter;
import android.view.View;

import com.app.ui.databinding.MainBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ToastUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.AdDisplayManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.BooleanCallback;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ScreenBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.base.BaseFragment;

import devlight.io.library.ArcProgressStackView;

import java.io.File;
import java.util.ArrayList;

public class MainFragment extends BaseFragment<MainBinding> implements View.OnClickListener {

    // Action waiting for the storage permission: 0 = scan, 1 = empty folder cleaner.
    private int pendingAction = -1;
    private String packageName = "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as after an interrupted request, counts as a denial and
        // shows the toast. Only grantResults[0] decides the outcome; it matches the read
        // permission listed first in requestStoragePermission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission has been granted.
            if (pendingAction == 0) {
                // Only a waiting scan is resumed; a pendingAction of 1 or the initial -1 leads to
                // no navigation.
                ActivityNavigator.openFastAnimation(activity);
            }
        } else {
            ToastUtils.showLongToast(activity, R.string.storage_permission);
        }
    }

    public void showStorageUsage(long totalStorage, long availableStorage, long otherStorage, long usedStorage) {
        BidiFormatter fm = BidiFormatter.getInstance();
        // unicodeWrap keeps each size's text direction intact next to the slash in right-to-left
        // locales.
        String used = fm.unicodeWrap(Formatter.formatShortFileSize(activity, usedStorage));
        String total = fm.unicodeWrap(Formatter.formatShortFileSize(activity, totalStorage));
        // Float math avoids truncating before the division: 48 GB used of 64 GB gives 48 * 100 /
        // 64 = 75. The cast truncates, so 74.9 shows as 74.
        int percent = (int) ((usedStorage) * 100f / (totalStorage));
        updateProgress(percent);
        binding.storageUsedText.setText(used + "/" + total);
        binding.storagePercentText.setText(String.valueOf(percent));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setClickListeners() {
        // All seven views share this fragment as their listener, and onClick tells them apart by
        // id.
        binding.appAdCard.setOnClickListener(this);
        binding.recoveryButton.setOnClickListener(this);
        binding.storageProgress.setOnClickListener(this);
        binding.mainContentText.setOnClickListener(this);
        binding.openFolderButton.setOnClickListener(this);
        binding.emptyFolderButton.setOnClickListener(this);
        binding.scanFab.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so storage used or freed while the user was away shows when they
        // return.
        setupChart();
        updateTitle();

    }

    /**
     * Checks two package names through FileUtils.isAppInstalled. Both branches make the ad card
     * visible and differ only in the text resource shown.
     */
    private void updateTitle() {
        if (FileUtils.isAppInstalled(activity, "com.video.recovery.deletedvideosrecovery")
                && !FileUtils.isAppInstalled(activity, "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos")) {
            binding.appAdCard.setVisibility(View.VISIBLE);
            binding.adContentText.setText(R.string.wifi_analyzer);
        } else {
            binding.appAdCard.setVisibility(View.VISIBLE);
            binding.adContentText.setText(R.string.video_recovery);
        }
        packageName = "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos";

    }

    private void setupChart() {
        // Only the first entry of each array is used. Each array needs at least one entry that
        // parseColor accepts, otherwise indexing or parsing throws.
        String[] bgColors = getResources().getStringArray(R.array.devlight);
        String[] progressColors = getResources().getStringArray(R.array.medical_express);

        ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(new ArcProgressStackView.Model("", 1, Color.parseColor(progressColors[0]), Color.parseColor(bgColors[0])));

        binding.storageProgress.setModels(models);

        // Must run after setModels, because updateStorageInfo ends in updateProgress, which reads
        // model 0.
        updateStorageInfo();
    }

    private void updateStorageInfo() {
        File internalPath = Environment.getDataDirectory();
        StatFs internalStat = new StatFs(internalPath.getAbsolutePath());
        // Both factors are cast to long before multiplying. As ints, 15,000,000 blocks of 4096
        // bytes (about 61 GB) would overflow.
        long totalStorage = (long) internalStat.getBlockCount() * (long) internalStat.getBlockSize();
        long availableStorage = (long) internalStat.getAvailableBlocks() * (long) internalStat.getBlockSize();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // External storage is added only when it is a separate volume; emulated storage lives
            // on the data partition already counted above.
            if (!Environment.isExternalStorageEmulated()) {
                File externalPath = Environment.getExternalStorageDirectory();
                StatFs externalStat = new StatFs(externalPath.getAbsolutePath());
                totalStorage += (long) externalStat.getBlockCount() * (long) externalStat.getBlockSize();
                availableStorage += (long) externalStat.getAvailableBlocks() * (long) externalStat.getBlockSize();
            }
        }

        // No "other" category is tracked, so used storage is total minus available: 64 GB total
        // with 16 GB free reports 48 GB used.
        showStorageUsage(totalStorage, availableStorage, 0L, totalStorage - 0L - availableStorage);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // BaseFragment calls initData only when the binding is first created, so the permission
        // prompt appears once, when this screen first builds its view.
        requestStoragePermission();

    }

    private void startScan(){
        // With access granted the scan screen opens at once. Otherwise a request has just been
        // issued, and pendingAction 0 marks the scan to open after the grant.
        if (requestStoragePermission()) {
            ActivityNavigator.openFastAnimation(activity);
        } else {
            pendingAction = 0;
        }

    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_app_ad) {
            // The app ad card has no action.
        } else if (view.getId() == R.id.btn_recovery
                || view.getId() == R.id.av_progress_storage
                 || view.getId() == R.id.tv_main_content) {

            // The scan opens whatever the ad outcome. If showScreenAd reports false, the checkAdReady
            // result decides the ScreenBlockAdManager flag instead.
            AdDisplayManager.getInstance().showScreenAd(new BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    if (status == false){

                        AdDisplayManager.getInstance().checkAdReady(new BooleanCallback() {
                            @Override
                            public void onResult(boolean status) {
                                ScreenBlockAdManager.getInstance().setEnabled(status);
                                // startScan may still stop at the permission request and put the
                                // scan off through pendingAction.
                                startScan();

                            }
                        });
                    }else {
                        ScreenBlockAdManager.getInstance().setEnabled(status);
                        startScan();
                    }

                }
            });
        } else if (view.getId() == R.id.btn_open_folder) {
            // Opens the file list on both ad outcomes. When showScreenAd reports false, it waits for
            // checkAdReady first.
            AdDisplayManager.getInstance().showScreenAd(new BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    if (status == false){

                        AdDisplayManager.getInstance().checkAdReady(new BooleanCallback() {
                            @Override
                            public void onResult(boolean status) {
                                ActivityNavigator.openFileList(activity);
                            }
                        });
                    }else {
                        ActivityNavigator.openFileList(activity);
                    }

                }
            });
        } else if (view.getId() == R.id.fab_scan) {
            // Same ad handling as the folder button, but it opens the scan result screen with no
            // storage permission check and no change to the ScreenBlockAdManager flag.
            AdDisplayManager.getInstance().showScreenAd(new BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    if (status == false){

                        AdDisplayManager.getInstance().checkAdReady(new BooleanCallback() {
                            @Override
                            public void onResult(boolean status) {
                                ActivityNavigator.openScanResult(activity, false);
                            }
                        });
                    }else {
                        ActivityNavigator.openScanResult(activity, false);
                    }

                }
            });

        } else if (view.getId() == R.id.btn_empty_folder_cleaner) {
            if (!requestStoragePermission()) {
                pendingAction = 1;
            }
        }
    }

    /**
     * Returns true when access is usable now: below Android M, where permissions are granted at
     * install, or when read access is already granted. Otherwise it asks for read and write
     * together with request code 0 and returns false, so callers must put off their action.
     */
    private boolean requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Sets the same percentage on every model, then colours model 0 yellow and animates. The model
     * list must hold at least one model, which setupChart adds before this runs.
     */
    private void updateProgress(int progress) {
        for (ArcProgressStackView.Model model : binding.storageProgress.getModels()) {
            model.setProgress(progress);
        }
        int color = ContextCompat.getColor(binding.storageProgress.getContext(), R.color.yellow);
        binding.storageProgress.getModels().get(0).setColor(color);
        binding.storageProgress.animateProgress();
    }
}
