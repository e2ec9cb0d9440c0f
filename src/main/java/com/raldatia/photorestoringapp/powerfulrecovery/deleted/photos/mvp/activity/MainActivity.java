/*
 * Shows the home screen. initData builds a one-tab pager around MainFragment, bumps a capped
 * launch counter, opens the scan animation and resets the screen-block ad manager. Leaving goes
 * through onBackPressed, which first offers a rate dialog driven by the "can_show_rate" flag and
 * the "user_times" counter in PrefsManager. Only when that dialog is skipped does the activity go
 * back and show an interstitial. The interstitial is built in onCreateOptionsMenu, so the back
 * path depends on the menu having been created first; onDestroy resets the shared FileScanner and
 * the application's stop time.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.photo.restore.databinding.MainBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter.TabPagerAdapter;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ExitActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ads.DialogNative;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ads.InterstitialAdmob;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileScanner;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ToastUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ScreenBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.main.MainFragment;
import com.stats.core.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity
        extends BaseActivity<MainBinding> {
    private TabPagerAdapter pagerAdapter;
    /**
     * Created only by initializeDialog; showDialog and hideDialog use it and expect that call to
     * have happened first.
     */
    private DialogNative dialogNative;
    /**
     * Public and assigned in onCreateOptionsMenu; each menu creation replaces it with a new
     * instance built with ExitActivity.
     */
    public InterstitialAdmob interstitialAdmob;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // Creating the interstitial here ties it to the options menu; onBackPressed calls show on
        // whatever instance this call left.
        initializeInterstitialAdAdmob();
        return true;
    }

    public void initializeInterstitialAdAdmob() {
        interstitialAdmob = new InterstitialAdmob(this, ExitActivity.class);
    }

    public void showInterstitialAdAdmob() {
        interstitialAdmob.show();
    }

    public void initializeDialog() {
        dialogNative = new DialogNative(this);
    }

    @Override
    public void onBackPressed() {
        // When the rate dialog is shown the back press is consumed: the activity stays open and no
        // interstitial appears until one of the dialog's buttons acts.
        if (!showRateDialog()) {
            super.onBackPressed();
            // super.onBackPressed runs first, so the ad is shown while the activity is already
            // finishing.
            showInterstitialAdAdmob();
        }
    }

    public void showDialog() {
        dialogNative.show();
    }

    public void hideDialog() {
        dialogNative.dismiss();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_recovery));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With a single page this limit has no visible effect until more fragments are added to
        // the lists above.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Counts launches under "user_use_times", a key separate from the rate dialog's "user_times",
     * and stops at 11: from 0 each call writes one more, until a read of 10 writes 11, after which
     * the early return leaves the value there.
     */
    private void countUseTimes() {
        int useTimes = PrefsManager.getInstance().getInt("user_use_times", 0);
        if (useTimes > 10) {
            return;
        }
        PrefsManager.getInstance().setDefaultInt("user_use_times", useTimes + 1);
    }

    // Shows the rate-us dialog on exit; returns true when the dialog was shown.
    private boolean showRateDialog() {
        // The dialog stays blocked until another screen sets "can_show_rate"; both restore screens
        // in this package set it.
        final boolean canShowRate = PrefsManager.getInstance().getBoolean("can_show_rate", false);
        final int userTimes = PrefsManager.getInstance().getInt("user_times", 0);
        // "user_times" becomes 100 after the positive button, so rating ends the prompts. Each
        // no-thanks tap adds one: at 0 the dialog shows, at 1 it shows again, and at 2 it returns
        // false here without writing, so it stays hidden from then on.
        if (!canShowRate || userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            return false;
        }

        // Writes back the value just read, so showing the dialog alone does not move the counter.
        PrefsManager.getInstance().setDefaultInt("user_times", userTimes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us_guide, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        TextView noView = (TextView) view.findViewById(R.id.tv_no);
        final TextView sureView = (TextView) view.findViewById(R.id.tv_sure);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(MainActivity.this, "rate_no_thanks");
                PrefsManager.getInstance().setDefaultInt("user_times", userTimes + 1);
                dialog.dismiss();
                // Declining also finishes the activity, completing the exit that the back press
                // began.
                finish();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed at 100 so the check above blocks the dialog from now on.
                PrefsManager.getInstance().setDefaultInt("user_times", 100);
                EventTracker.logEvent(MainActivity.this, "rate_sure");
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Restricting the intent to the store package makes resolveActivity return null
                // when that app is absent, which selects the not-found toast below.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos"));
                try {
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // The hint toast is posted 3 s later on the decor view, so it appears over
                        // the store page that startActivity opens next.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(R.string.scrolling_up_to_rating);
                            }
                        }, 3000);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(R.string.google_play_not_found);
                    }
                } catch (Exception ex) {

                }
            }
        });
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The home screen is the top level, so no up arrow is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setupViewPager();
        countUseTimes();
        // The scan animation opens on each creation of this activity; onNewIntent does not repeat
        // it.
        ActivityNavigator.openScanAnimation(this);
        ScreenBlockAdManager.getInstance().reset();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share_us: {
                FileUtils.shareApp(MainActivity.this);
                return true;
            }
            case R.id.menu_rate_us: {
                FileUtils.rateApp(this);
                return true;
            }
            case R.id.menu_privacy_police:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                startActivity(browserIntent);
                return true;
            // This item and the next pass the same package to launchOrOpenStore.
            case R.id.menu_speed_ad: {
                FileUtils.launchOrOpenStore(this, "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos");
                return true;
            }
            case R.id.menu_speed_test: {
                FileUtils.launchOrOpenStore(this, "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos");
                return true;
            }
            case R.id.menu_more_tools:{
                // Opens the store listing as a web URI instead of going through launchOrOpenStore.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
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
        return R.layout.activity_main;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared FileScanner singleton and the application's stop time when the home
        // screen is destroyed.
        FileScanner.getInstance().reset();
        RecoveryApplication.getInstance().resetStopTime();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent reaches the running instance, the pager scrolls back to the first tab.
        binding.viewPager.setCurrentItem(0, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
