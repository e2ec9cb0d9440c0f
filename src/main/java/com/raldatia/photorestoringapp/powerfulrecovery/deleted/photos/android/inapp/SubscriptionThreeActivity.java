/*
 * Third subscription offer, reached from the first offer's close button. It shows the yearly price
 * from InappObject, starts a purchase from the buy image and closes itself from the trial image.
 * Only a successful purchase moves on, clearing the task and opening the intro screen; a failed or
 * throwing purchase leaves the user here.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.Utils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

public class SubscriptionThreeActivity extends Activity implements InappObject.OnPurchaseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_view_with_line_height_from_layout);
        ImageView imgTrial = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_trial);
        ImageView imgBuy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_img_buy);
        TextView tvPolicy = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_policy);
        TextView priceInstance = findViewById(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.id_tv_price_yearly);
        // Takes over purchase callbacks from the screen that opened it.
        InappObject.getInstance(this).setOnPurchaseListener(this);
        // The price is read once from InappObject at creation.
        String stringPriceYearly = "Automatically extends to an annual subcription \n for" + InappObject.getInstance(this).getPrice() + "/year. Cancel anytime!";
        priceInstance.setText(stringPriceYearly);
        String stringPolicy = "After 3-day trial for free, you'll go through a paid \n subscription for " + InappObject.getInstance(this).getPrice() + "/year to unlock full feature. you can cancel it any time! privacy policy";
        tvPolicy.setText(stringPolicy);
        // Any exception from the purchase call is swallowed, so a tap that fails this way changes
        // nothing on screen.
        imgBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InappObject.getInstance(SubscriptionThreeActivity.this).buySubcription(SubscriptionThreeActivity.this);
                } catch (Exception e) {

                }
            }
        });
        imgTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!tvPolicy.getText().toString().isEmpty()) {
            tvPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPolicy();
                }
            });
        }
    }

    public void openPolicy() {
        Utils.openPolicy(this);
    }

    @Override
    public void buySuccess() {
        Intent intentMain = new Intent(SubscriptionThreeActivity.this, HelpIntroActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentMain);
    }

    @Override
    public void buyFalse() {

    }

}
