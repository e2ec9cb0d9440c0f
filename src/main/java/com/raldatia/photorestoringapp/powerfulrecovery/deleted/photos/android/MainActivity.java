/*
 * Shows the main layout and creates an interstitial ad helper when created, passing it
 * ExitActivity's class. Pressing back shows the interstitial first and then runs the default back
 * handling, which finishes the activity.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.app.Activity;
import android.os.Bundle;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ads.InterstitialAdmob;

public class MainActivity extends Activity {
    /**
     * Created in onCreate, so showInterstitialAdAdmob must not run before onCreate.
     */
    public InterstitialAdmob interstitialAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_main);
        initializeInterstitialAdAdmob();
    }

    public void initializeInterstitialAdAdmob() {
        interstitialAdmob = new InterstitialAdmob(this, ExitActivity.class);
    }

    public void showInterstitialAdAdmob() {
        interstitialAdmob.show();
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so the ad is requested while the activity is still
        // open.
        showInterstitialAdAdmob();
        super.onBackPressed();
    }

}
