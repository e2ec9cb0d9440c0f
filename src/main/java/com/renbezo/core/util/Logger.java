/*
 * Writes debug and error messages to the Android log under one fixed tag, only while the static
 * enabled flag is true; null or empty messages are dropped first.
 */
package com.renbezo.core.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    private static String TAG = "WiFiYou";
    private static boolean enabled;

    public static void debug(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (enabled)
            Log.d(TAG, message);
    }

    public static void error(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (enabled)
            Log.e(TAG, message);
    }
}
