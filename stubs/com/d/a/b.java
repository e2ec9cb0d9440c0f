package com.d.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the usage-statistics agent: pause, resume and events are only logged; nothing is
 * sent anywhere.
 */
public class b {
    private static final String TAG = "Stats";

    private b() {
    }

    /**
     * A screen was paused.
     */
    public static void a(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    /**
     * A screen was resumed.
     */
    public static void b(Context context) {
        Log.d(TAG, "resume " + name(context));
    }

    /**
     * An event happened on the given screen.
     */
    public static void a(Context context, String event) {
        Log.d(TAG, "event " + event + " on " + name(context));
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
