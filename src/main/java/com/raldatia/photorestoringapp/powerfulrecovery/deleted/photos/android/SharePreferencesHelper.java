/*
 * Wraps SharedPreferences behind a lazily created singleton, reading and writing int values.
 * initSharePreferencesHelper must run before get or put, because both use the stored context.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.content.Context;

/**
 * Singleton over named SharedPreferences files; each value lives in the file that its caller names.
 */
public class SharePreferencesHelper {
    private static SharePreferencesHelper instance;
    /**
     * Stays null until initSharePreferencesHelper runs; until then get and put throw
     * NullPointerException.
     */
    private Context context;

    private SharePreferencesHelper() {
    }

    public static synchronized SharePreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharePreferencesHelper();
        }
        return instance;
    }

    public void initSharePreferencesHelper(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an activity
        // that was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns def when the file has no such key.
     */
    public int get(String file, String key, int def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, def);
    }

    public void put(String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
