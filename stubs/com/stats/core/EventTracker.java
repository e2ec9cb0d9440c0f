package com.stats.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the event tracker: events are only logged; nothing is sent anywhere.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void logEvent(Context context, String event) {
        Log.d(TAG, "event " + event + " on "
                + (context == null ? "null" : context.getClass().getSimpleName()));
    }
}
