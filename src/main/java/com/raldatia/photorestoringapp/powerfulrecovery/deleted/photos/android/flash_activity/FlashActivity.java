/*
 * Launch screen that decides whether the user lands on the subscription offer or the intro screen.
 * On first launch it waits for the user to tap agree, which stores the isFirst flag; on later
 * launches it moves on by itself after 3 seconds. Meanwhile it starts a Remote Config fetch, and
 * checkVip combines the active show_sub value with the stored vip flag to pick the destination.
 * Both destinations are started with a cleared task, so Back does not return to this screen.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.flash_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.SharePreferencesHelper;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.Utils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.firebase.RemoteKey;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.InappObject;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.SubscriptionOneActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

public class FlashActivity extends Activity {
    private FirebaseAnalytics firebaseAnalytics;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Created with the activity on the main thread, so the delayed checkVip runs there; kept as a
     * field so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecoveryApplication.getInstance().resetStopTime();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.test_toolbar_surface);
        ImageView tvPolicy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_policy);
        ImageView tvAgree = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_agree);
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPolicy();
            }
        });
        // The preferences helper must be initialized before the isFirst read below and the vip
        // read in checkVip.
        SharePreferencesHelper.getInstance().initSharePreferencesHelper(this);
        InappObject.getInstance(this).initializeInapp();
        // 0, which is also the default when nothing is stored, means the agreement has not been
        // given yet.
        int isFirstInt = SharePreferencesHelper.getInstance().get("isFirst", "isFirst", 0);
        // First launch: wait for the user to agree before continuing
        if (isFirstInt == 0) {
            tvAgree.setVisibility(View.VISIBLE);
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before routing so the next launch takes the timed path instead of
                    // waiting for a tap.
                    SharePreferencesHelper.getInstance().put("isFirst", "isFirst", 1);
                    checkVip();
                }
            });

        } else {
            tvAgree.setVisibility(View.INVISIBLE);
            tvAgree.setOnClickListener(null);
            tvPolicy.setVisibility(View.INVISIBLE);
            tvPolicy.setOnClickListener(null);
            // Returning users see neither button; after 3000 ms the same routing runs without any
            // input.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    checkVip();
                }
            };
            handler.postDelayed(runnable, 3000);
        }
        try {
            // Assigned before anything else in the block can throw, so checkVip sees null only if
            // getInstance itself fails.
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            firebaseRemoteConfig.setDefaultsAsync(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.xml.remote_config_values_default);
            // The fetch is asynchronous and nothing waits for it, so checkVip reads whatever
            // values are active when it runs, which may be the XML defaults or values activated on
            // an earlier launch.
            firebaseRemoteConfig.fetchAndActivate();
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launch screen left within the 3 s starts nothing.
        handler.removeCallbacksAndMessages(null);
    }

    public void openPolicy() {
        Utils.openPolicy(this);
    }

    /**
     * Routes by two values. With Remote Config available, the offer is shown only when show_sub is
     * 1 and vip is 0; for example show_sub 0 with vip 0 goes to the intro screen. Without Remote
     * Config, only vip decides: 0 shows the offer, anything else the intro screen.
     */
    public void checkVip() {
        int checkvip = SharePreferencesHelper.getInstance().get("vip", "vip", 0);
        if (firebaseRemoteConfig != null) {
            long showSub = firebaseRemoteConfig.getLong(RemoteKey.SHOW_SUB);
            if (showSub == 1) {
                if (checkvip == 0) {
                    Intent subActivity = new Intent(this, SubscriptionOneActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the offer in a fresh task, dropping
                    // this launch screen from the back stack.
                    subActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    subActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    subActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(subActivity);
                } else {
                    openMain();
                }
            } else {
                openMain();
            }
        } else {
            if (checkvip == 0) {
                Intent subActivity = new Intent(this, SubscriptionOneActivity.class);
                subActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                subActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                subActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(subActivity);
            } else {
                openMain();
            }
        }
    }

    public void openMain() {
        Intent mainActivity = new Intent(this, HelpIntroActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
