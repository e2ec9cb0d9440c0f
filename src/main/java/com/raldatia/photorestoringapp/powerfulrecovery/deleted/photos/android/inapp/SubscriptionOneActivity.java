/*
 * First subscription offer, shown from the launch screen to non-vip users. It fills the price
 * texts from InappObject, starts a purchase from the trial image, and reveals the close button
 * after 5 seconds. Purchase success clears the task and opens the intro screen; a failed or
 * throwing purchase opens the second offer, and closing opens the third.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.Utils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

public class SubscriptionOneActivity extends Activity implements InappObject.OnPurchaseListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_view_with_line_height_from_appearance);
        ImageView imgClose = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_close);
        TextView tvPriceYearly = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_price_yearly);
        ImageView imgTrial = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_trial);
        TextView tvPolicy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_policy);
        // Handler bound to the main thread; its only job is making the close button visible 5000
        // ms after creation.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                imgClose.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(runnable, 5000);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without finishing this screen, so the third offer's trial button, which
                // calls finish, comes back here.
                Intent subActivtyTwo = new Intent(SubscriptionOneActivity.this, SubscriptionThreeActivity.class);
                startActivity(subActivtyTwo);
            }
        });

        // Registers this screen for purchase callbacks; onResume repeats it because the offers
        // opened from here register themselves too.
        InappObject.getInstance(this).setOnPurchaseListener(this);
        // The price is read once at creation and joined into fixed text; it is not refreshed
        // afterwards.
        String priceInstance = "Automatically extends to an annual subcription \n for " + InappObject.getInstance(this).getPrice() + "/year. Cancel anytime!";
        tvPriceYearly.setText(priceInstance);
        String policy = "After 3-day trial for free, you'll go through a paid \n subscription for " + InappObject.getInstance(this).getPrice() + "/year to unlock full feature. you can cancel it any time! privacy policy";
        tvPolicy.setText(policy);

        imgTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InappObject.getInstance(SubscriptionOneActivity.this).buySubcription(SubscriptionOneActivity.this);
                } catch (Exception e) {
                    Intent subTwoActivity = new Intent(SubscriptionOneActivity.this, SubscriptionTwoActivity.class);
                    startActivity(subTwoActivity);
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

    public void openPolicy() {
        Utils.openPolicy(this);
    }

    @Override
    public void buySuccess() {
        Intent mainIntent = new Intent(this, HelpIntroActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    @Override
    public void buyFalse() {
        Intent subTwoActivity = new Intent(SubscriptionOneActivity.this, SubscriptionTwoActivity.class);
        startActivity(subTwoActivity);
    }

    @Override
    protected void onResume() {
        // Re-registered on every resume so callbacks reach this screen again after another offer
        // set itself as listener.
        InappObject.getInstance(this).setOnPurchaseListener(this);
        super.onResume();
    }
}
