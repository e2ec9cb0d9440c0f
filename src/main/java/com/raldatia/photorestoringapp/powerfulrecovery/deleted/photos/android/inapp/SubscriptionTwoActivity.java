/*
 * Second subscription offer, opened from the first offer when a purchase there fails. It shows the
 * price from InappObject, starts a purchase from the buy image and reveals the close button after
 * 5 seconds. For non-vip users it preloads an interstitial ad; closing the offer shows that ad if
 * it is ready and opens the intro screen once the ad is dismissed, otherwise it opens the intro
 * screen at once.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.SharePreferencesHelper;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.Utils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

public class SubscriptionTwoActivity extends Activity implements InappObject.OnPurchaseListener {
    /**
     * Stays null for vip users, since it is only created when the stored vip flag is 0.
     */
    public InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_view_with_line_height_from_style);
        ImageView imgClose = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_close);
        ImageView imgBuy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_buy);
        TextView tvPolicy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_policy);
        TextView tvPriceInstance = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_price_yearly);
        // Main-thread handler whose only job is showing the close button 5000 ms after creation.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                imgClose.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(runnable, 5000);
        InappObject.getInstance(this).setOnPurchaseListener(this);
        String stringPriceInstance = "Yearly subscription for \n" + InappObject.getInstance(this).getPrice() + "/year after free trial end";
        tvPriceInstance.setText(stringPriceInstance);
        String strPolicy = "After 3-day trial for free, you'll go through a paid subscription for \n" + InappObject.getInstance(this).getPrice() + "/year to unlock full feature. you can cancel it any time! privacy policy";
        tvPolicy.setText(strPolicy);

        // Read once; the close listener captures this value, so a vip change made while the screen
        // is open does not alter its behaviour.
        int checkvip = SharePreferencesHelper.getInstance().get("vip", "vip", 0);
        if (checkvip == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Dismissing the ad is the way out of the screen: it leads to the same intro-screen
            // exit as a purchase.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    buySuccess();
                }
            });
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, vip 0 with the ad loaded shows the ad and leaves via onAdClosed;
                // vip 0 with the ad still loading, or vip 1, exits immediately. The ad is non-null
                // here because its creation tested the same captured flag.
                if (checkvip == 0) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        buySuccess();
                    }
                } else {
                    buySuccess();
                }
            }
        });
        imgBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from the purchase call are swallowed, leaving the screen
                    // unchanged.
                    InappObject.getInstance(SubscriptionTwoActivity.this).buySubcription(SubscriptionTwoActivity.this);
                } catch (Exception e) {
                }
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPolicy();
            }
        });
    }

    public void openPolicy(){
        Utils.openPolicy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void buySuccess() {
        Intent intentMain = new Intent(SubscriptionTwoActivity.this, HelpIntroActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentMain);
    }

    @Override
    public void buyFalse() {

    }
}
