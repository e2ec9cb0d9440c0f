/*
 * Stand-in for the support library's ContextCompat: the framework's Context calls.
 */
package android.support.v4.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {
    private ContextCompat() {
    }

    /**
     * Calls API 23 methods directly; ContextCompat itself falls back on older platforms.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
