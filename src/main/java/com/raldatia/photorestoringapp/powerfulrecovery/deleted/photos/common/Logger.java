/*
 * Thin wrappers over android.util.Log that write only when DebugFlags.logEnabled is set and drop
 * empty input.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.text.TextUtils;
import android.util.Log;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.config.DebugFlags;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.constants.StorageConstants;

public class Logger {
    /**
     * The message is logged under StorageConstants.tag. Empty messages are dropped.
     */
    public static void logDebug(String message) {
        if(TextUtils.isEmpty(message))
            return;

        // DebugFlags.logEnabled starts false, so nothing is written unless it is set to true at
        // runtime.
        if(DebugFlags.logEnabled) {
            Log.d(StorageConstants.tag, message);
        }
    }

    public static void logError(String message) {
        Logger.logErrorWithTag(StorageConstants.tag, message);
    }

    /**
     * Both tag and message must be non-empty; TextUtils.isEmpty treats null as empty.
     */
    public static void logErrorWithTag(String tag, String message) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(message))
            return;

        if(DebugFlags.logEnabled) {
            Log.e(tag, message);
        }
    }
}
