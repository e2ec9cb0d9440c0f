/*
 * Static helpers that start each screen of the app with an explicit Intent and pack any arguments
 * as extras. The extras use the keys "info", "back" and "main", and each target activity must read
 * them with the same names and types. Only the file-info screen is started for a result, with
 * request code 0, so it needs a BaseActivity rather than any Context.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.content.Context;
import android.content.Intent;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.CategoryActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FastAnimationActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FileInfoActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FileListActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RecoveryResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RestoreResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanAnimationActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.SplashActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import java.io.File;

public class ActivityNavigator {

    /**
     * These starters add no intent flags. Android requires FLAG_ACTIVITY_NEW_TASK when the context
     * is not an Activity, so pass an Activity context here and in the similar methods below.
     */
    public static void openCategory(Context context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        context.startActivity(intent);
    }

    public static void openFastAnimation(Context context) {
        Intent intent = new Intent(context, FastAnimationActivity.class);
        context.startActivity(intent);
    }

    public static void openFileInfo(BaseActivity activity, File file) {
        Intent intent = new Intent(activity, FileInfoActivity.class);
        // File is Serializable, so it travels as a serializable extra under "info".
        intent.putExtra("info", file);
        // Request code 0 is the value the calling activity's onActivityResult receives when this
        // screen returns.
        activity.startActivityForResult(intent, 0);
    }

    public static void openFileList(Context context) {
        Intent intent = new Intent(context, FileListActivity.class);
        context.startActivity(intent);
    }

    public static void openHelp(Context context, boolean back) {
        Intent intent = new Intent(context, HelpIntroActivity.class);
        intent.putExtra("back", back);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openRecoveryResult(Context context, FileGroup info) {
        Intent intent = new Intent(context, RecoveryResultActivity.class);
        // The same "info" key carries a FileGroup here and a String in openRestoreResult, so each
        // target must read the matching type.
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    public static void openRestoreResult(Context context, String info) {
        Intent intent = new Intent(context, RestoreResultActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    public static void openScanAnimation(Context context) {
        Intent intent = new Intent(context, ScanAnimationActivity.class);
        context.startActivity(intent);
    }

    public static void openScanResult(Context context, boolean main) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("main", main);
        context.startActivity(intent);
    }

    /**
     * The parameter is a plain Context despite its name, and the same no-flag rule as the other
     * starters applies.
     */
    public static void startSplash(Context startSplash) {
        Intent intent = new Intent(startSplash, SplashActivity.class);
        startSplash.startActivity(intent);
    }
}
