/*
 * Shows the policy and agree buttons on the first launch and, once agreement is stored, opens the
 * help intro screen by itself after three seconds. The agreement is a preference flag read in
 * onCreate; either path ends in openMain, which replaces the whole task with the help screen.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.SharePreferencesHelper;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

public class splashactivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the application's stop time so that starting the app through this screen is not
        // taken as a return from background that opens help.
        RecoveryApplication.getInstance().resetStopTime();
        setContentView(R.layout.activity_flash);

        ImageView policy = findViewById(R.id.tv_policy);
        ImageView agree = findViewById(R.id.tv_agree);

        // Thiết lập sự kiện cho ImageView "Policy"
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPolicy();
            }
        });

        SharePreferencesHelper.getInstance().initSharePreferencesHelper(this);
        // A missing value reads as the default 0, so a fresh install shows the agree button; 1 is
        // written only after the user taps agree.
        int show = SharePreferencesHelper.getInstance().get("isFirst","isFirst",0);
        if(show==0){
            agree.setVisibility(View.VISIBLE);
            // Thiết lập sự kiện cho ImageView "Agree"
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesHelper.getInstance().put("isFirst","isFirst",1);
                    openMain();
                }
            });
        }else{
            agree.setVisibility(View.INVISIBLE);
            // On later launches both buttons are hidden and their listeners removed, so only the
            // timed openMain runs.
            agree.setOnClickListener(null);
            policy.setVisibility(View.INVISIBLE);
            policy.setOnClickListener(null);

            // Sau 3 giây, mở màn hình chính của ứng dụng
            // onDestroy removes the posted task, so Back within the 3 seconds opens nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMain();
                }
            }, 3000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    // Phương thức mở link chính sách
    public void openPolicy() {
        String url = "https://policy.example/privacy";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    // Phương thức mở màn hình chính
    public void openMain() {
        Intent intent = new Intent(this, HelpIntroActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task before the help screen starts, so this
        // splash screen is finished and Back from help cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        startActivity(intent);
    }
}
