package com.google.firebase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Firebase's app object: initializeApp remembers the application context, which the
 * remote config stand-in needs; before it, getInstance refuses.
 */
public class FirebaseApp {
    private static final String TAG = "FirebaseApp";
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * Called again with another application (a new app in the same process), it starts over with
     * that one.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseApp(appContext);
            Log.d(TAG, "initialized");
        }
        return instance;
    }

    /**
     * Throws IllegalStateException before initializeApp.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
