/*
 * Counts how many of the app's main screens are started and, when the user returns to one after
 * more than five seconds with none visible, resets the interstitial block and opens the help
 * screen. onCreate sets up Firebase, shared preferences, the crash handler and ad preloading, then
 * registers the lifecycle callbacks. The callbacks share activityCount and stopTimeMillis, and the
 * splash screen calls resetStopTime so that a fresh launch is not taken as a return.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.SharePreferencesHelper;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.CrashHandler;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.AdDisplayManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialBlockAdManager;

public class RecoveryApplication extends MultiDexApplication {
    private static RecoveryApplication instance;
    /**
     * Number of tracked activities between onStart and onStop; zero means none of them is visible.
     */
    private int activityCount = 0;
    /**
     * Wall-clock time when the count last fell to zero, or -1 when there is no stop to measure
     * from.
     */
    private long stopTimeMillis = -1;

    public void initializeShare() {
        SharePreferencesHelper.getInstance().initSharePreferencesHelper(this);
    }

    public static RecoveryApplication getInstance() {
        return instance;
    }

    /**
     * Matches by substring of the local class name, so any name containing AdActivity is skipped,
     * which already covers MainAdActivity.
     */
    private boolean isTrackedActivity(Activity activity) {
        // Chỉ theo dõi màn hình chính của ứng dụng, bỏ qua màn hình Splash và các màn hình khác nếu cần
        return !activity.getLocalClassName().contains("SplashActivity") &&
                !activity.getLocalClassName().contains("MainAdActivity") &&
                !activity.getLocalClassName().contains("ScanAnimationActivity") &&
                !activity.getLocalClassName().contains("HelpIntroActivity") &&
                !activity.getLocalClassName().contains("AdActivity");
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                if (!isTrackedActivity(activity)) {
                    return; // Bỏ qua Activity không được theo dõi
                }
                // Only the start that takes the count from zero to one can be a return. Example:
                // stopped at 10,000 ms and started at 16,000 ms gives 6,000 > 5,000, so help
                // opens; a start at 14,000 ms gives 4,000 and nothing happens.
                if (activityCount == 0) {
                    if (stopTimeMillis != -1 && System.currentTimeMillis() - stopTimeMillis > 5 * 1000) {
                        InterstitialBlockAdManager.getInstance().reset();
                        // Lifecycle callbacks run on the main thread, so this handler posts the
                        // help launch there, 600 ms later and after this callback has returned.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityNavigator.openHelp(activity, true);
                            }
                        }, 600);
                    }
                }
                // Start and stop are counted instead of resume and pause because Android starts
                // the next activity before stopping the previous one, so moving between two
                // tracked screens never drops the count to zero.
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (!isTrackedActivity(activity)) {
                    return;
                }
                activityCount--;
                // The stop time is taken only when the last tracked screen stops, which is the
                // moment the next start measures from.
                if (activityCount == 0) {
                    // App đi vào background hoặc không còn màn hình chính được theo dõi
                    stopTimeMillis = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


    public void resetStopTime() {
        stopTimeMillis = -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        initializeShare();
        instance = this;
        new CrashHandler().install(this);
        AdDisplayManager.getInstance().preloadAds(this);
        registerLifecycleCallbacks();
    }
}
