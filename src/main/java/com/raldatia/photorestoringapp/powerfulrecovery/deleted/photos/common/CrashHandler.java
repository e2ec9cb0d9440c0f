/*
 * Process-wide uncaught-exception handler. install() registers it as the default handler, and on
 * any uncaught exception it logs the throwable and asks FileUtils to restart the app with the
 * saved context.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "a";
    private Context context = null;
    private Thread.UncaughtExceptionHandler previousHandler;

    public void install(Context ctx) {
        // The context stays null until install runs, and it is what restartApp receives.
        context = ctx;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "Uncaught exception", e);
        FileUtils.restartApp(context);
    }

}
