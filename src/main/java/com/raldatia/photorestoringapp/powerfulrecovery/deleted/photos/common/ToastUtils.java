/*
 * Toast helpers: long toasts use the caller's context, while short ones use the application
 * context, so callers need none.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;

public class ToastUtils {
    public static void showLongToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    /**
     * Needs a valid string resource id; an unknown id makes makeText throw
     * Resources.NotFoundException.
     */
    public static void showShortToast(int stringId) {
        Toast.makeText(RecoveryApplication.getInstance(), stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String info) {
        // Only this variant drops null or empty text; the others pass it straight to Toast.
        if(TextUtils.isEmpty(info))
            return;
        Toast.makeText(RecoveryApplication.getInstance(), info, Toast.LENGTH_SHORT).show();
    }
}
