/*
 * Shows the exit layout and ends the app's task from either exit path. The close button and Back
 * both call finishAffinity, which finishes this activity and the activities below it in the task
 * that share its affinity.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

/**
 * Last screen after the exit interstitial. Close or Back ends the app's task.
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not just finish this screen and reveal the one below
        // it.
        finishAffinity();
    }
}
