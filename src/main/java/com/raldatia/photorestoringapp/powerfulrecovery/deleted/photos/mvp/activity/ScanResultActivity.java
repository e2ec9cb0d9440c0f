/*
 * Shows a device summary screen with battery level and temperature, RAM and storage use as
 * percentages, a banner ad, and a staged reveal of card layouts. initData registers a battery
 * receiver, fills the storage and RAM percentages once and requests the banner. After 500 ms it
 * starts a chain in which the end of each card's entry animation reveals the next: total, known,
 * detail, and after a further 800 ms the ad card. The receiver registered in initData is
 * unregistered in onDestroy, and both Back and the detail card's click call resetStopTime on the
 * application before leaving.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.text.BidiFormatter;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renbezo.core.listener.AdEventListener;
import com.renbezo.core.model.AdModel;
import com.app.ui.databinding.DeviceInfoBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.AdDisplayManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public class ScanResultActivity extends BaseActivity<DeviceInfoBinding> {

    private boolean fromMain = false;
    private long[] memory = {0, 0};

    private BatteryReceiver batteryReceiver;

    @Override
    protected void initData(Bundle savedInstanceState) {
        com.d.a.b.a(this, "scan_result");

        batteryReceiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to onReceive right away instead of waiting for the next change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        updateStorageUsage();
        updateRamUsage();
        loadAd();

        // Only the first card waits on a timer here; each later card is started by the previous
        // card's animation-end callback, with one extra 800 ms wait before the ad card.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showTotalDevice();
            }
        }, 500);
    }

    private void loadAd() {
        // The banner goes into adFrame; the listener ignores every outcome, so a failed load
        // leaves the frame as it was laid out.
        AdDisplayManager.getInstance().showBannerAd(this,
                binding.adFrame,
                "scan_key",
                AdModel.AD_MODEL_LIGHT_MIDDLE,
                false,
                new AdEventListener() {

                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClosed() {
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void readIntent() {
        fromMain = getIntent().getBooleanExtra("main", false);
    }


    //////////////////////////Memory/RAM/Storage//////////////////////
    private void updateRamUsage() {
        // On API 16 and below the method returns before touching the view, so ramPercentText keeps
        // its layout text.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        memory = new long[] {0, 0};
        ActivityManager mgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo meminfo = new ActivityManager.MemoryInfo();
        mgr.getMemoryInfo(meminfo);
        // memory[1] holds total bytes and memory[0] bytes in use; for example 4 GB total with 1 GB
        // available gives 3 GB used, divide returns 0.75 and the text reads 75%.
        memory[1] = meminfo.totalMem;
        memory[0] = meminfo.totalMem - meminfo.availMem;

        // The int cast truncates, so a ratio of 0.759 shows as 75%.
        binding.ramPercentText.setText((int)(divide(memory[0], memory[1]) * 100) + "%");
    }

    /**
     * Returns a as a fraction of b, or 0 when b is 0, so a zero total yields 0% rather than an
     * infinite float ratio; for example divide(3, 4) is 0.75.
     */
    public static float divide(long a, long b) {
        if (b == 0) {
            return 0;
        } else {
            return (float)a / b;
        }
    }

    /**
     * First link of the reveal chain: shows the total card, slides it in from the left, and when
     * that animation ends hands on to showKnownDevice.
     */
    private void showTotalDevice() {
        binding.totalDeviceLayout.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        binding.totalDeviceLayout.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showKnownDevice();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Second link: reveals the known-device card from the right and calls showDeviceDetail when
     * its animation ends.
     */
    private void showKnownDevice() {
        binding.knownDeviceLayout.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.knownDeviceLayout.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showDeviceDetail();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Third link: reveals the detail card, then posts showAdCard on that view 800 ms after its
     * animation ends.
     */
    private void showDeviceDetail() {
        binding.deviceDetailLayout.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.deviceDetailLayout.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.deviceDetailLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdCard();
                    }
                }, 800);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Last link of the chain; nothing follows the ad card's animation.
     */
    private void showAdCard() {
        binding.adCard.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.adCard.startAnimation(anim);
    }

    private void updateStorageUsage() {
        long totalMemory = 0;
        long freeMemory = 0;

        // The data partition is always measured; each count is cast to long before multiplying, so
        // the product cannot overflow int, e.g. 16,000,000 blocks of 4096 bytes is about 65 GB.
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        totalMemory += (long) stat.getBlockCount() * stat.getBlockSize();
        freeMemory += (long) stat.getAvailableBlocks() * stat.getBlockSize();

        // Emulated external storage lives on the data partition, so it is added only when it is a
        // separate, non-emulated volume, which keeps the same blocks from being counted twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !Environment.isExternalStorageEmulated()) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            totalMemory += (long) stat.getBlockCount() * stat.getBlockSize();
            freeMemory += (long) stat.getAvailableBlocks() * stat.getBlockSize();
        }

        long movieMemory = 0;
        long imageMemory = 0;
        imageMemory += movieMemory;

        // With imageMemory at 0 this is total minus free.
        long usedMemory = totalMemory - freeMemory - imageMemory;

        updateStorage(totalMemory, freeMemory, imageMemory, usedMemory);
    }

    public void updateStorage(long totalMemory, long freeMemory, long imageMemory, long usedMemory) {
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();

        bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, usedMemory));
        bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, totalMemory));

        // Used over total as a truncated percentage; 48 GB used of 64 GB gives 75%.
        binding.storagePercentText.setText(((int)(usedMemory * 100f / totalMemory)) + "%");
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        RecoveryApplication.getInstance().resetStopTime();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a second pass through onDestroy skip unregisterReceiver,
        // which throws for a receiver that is no longer registered.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        super.onDestroy();
    }

    public void onWiFiInfoClick(View view) {
    }

    public void onDeviceDetailClick(View view) {
        RecoveryApplication.getInstance().resetStopTime();

        // Leaves through onBackPressed, so a click on the detail card ends the screen the same way
        // Back does.
        onBackPressed();
    }

    private class BatteryReceiver extends BroadcastReceiver {
        public BatteryReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when absent; the level is printed as received, followed by
            // a percent sign.
            int level = intent.getIntExtra("level", 0);
            int temperature = intent.getIntExtra("temperature", 0);

            binding.batteryText.setText(level + "%");
            // The battery temperature extra is in tenths of a degree Celsius; integer division
            // drops the fraction, so 312 shows as 31°C.
            binding.temperatureText.setText((temperature / 10) + "\u00b0C");
            // The model name is rewritten on every battery broadcast, so it first appears with the
            // sticky delivery at registration.
            binding.modelText.setText(Build.MODEL);
        }
    }
}
