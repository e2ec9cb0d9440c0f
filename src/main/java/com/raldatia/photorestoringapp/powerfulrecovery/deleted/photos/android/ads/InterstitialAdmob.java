/*
 * Wraps one interstitial ad for a single hand-off. The constructor sets the unit, attaches a close
 * listener and starts loading. A later show() either displays the ad or, when it is not loaded,
 * moves on at once; in both cases openNext starts the target activity.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial that leads to the given screen: when the ad closes, or at once when none is loaded.
 */
public class InterstitialAdmob {
    private final Activity activity;
    private final Class<?> nextActivity;
    private final InterstitialAd interstitialAd;

    public InterstitialAdmob(Activity activity, Class<?> nextActivity) {
        this.activity = activity;
        this.nextActivity = nextActivity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openNext();
            }
        });
        // Loading starts in the constructor, so the object should be created early enough for the
        // ad to be ready when show() is called.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Not loaded covers a load that is still running or one that failed; either way the
            // user moves on without waiting.
            openNext();
        }
    }

    private void openNext() {
        // Only starts the next screen; the current activity is not finished and stays below it.
        activity.startActivity(new Intent(activity, nextActivity));
    }
}
