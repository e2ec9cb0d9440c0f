/*
 * Lazily opened wrapper over the app's default SharedPreferences that stores every key as version
 * + "_" + key. Overloads without a version use "default", so getInt("count", 0) reads
 * "default_count". Writes go through putInt, putString or putBoolean, which ignore a null version
 * or key and choose commit or apply; the set* helpers always ask for apply.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;

public class PrefsManager {
    private static class SingletonHolder {
        // Singleton Instance
        private static PrefsManager instance = new PrefsManager();
    }

    private SharedPreferences prefs;

    private PrefsManager() {}

    public static PrefsManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Opened on first use with the application context, so RecoveryApplication.getInstance() must
     * be non-null by then.
     */
    private void ensurePrefs() {
        if(prefs != null)
            return;
        prefs = PreferenceManager.getDefaultSharedPreferences(RecoveryApplication.getInstance());
    }

    /**
     * SharedPreferences.Editor.apply() exists only from API 9 (Gingerbread), so older devices
     * always commit.
     */
    private boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }

    public int getInt(String key, int def) {
        ensurePrefs();
        return getInt("default", key, def);
    }

    public int getInt(String version, String key, int def) {
        ensurePrefs();
        // Getters do not check for null: Java concatenation turns a null version into "null", so
        // getInt(null, "k", 0) reads "null_k".
        return prefs.getInt(version + "_" + key, def);
    }

    public String getString(String key, String def) {
        ensurePrefs();
        return getString("default", key, def);
    }

    public String getString(String version, String key, String def) {
        ensurePrefs();
        return prefs.getString(version + "_" + key, def);
    }

    public void putInt(String version, String key, int val, boolean isCommit) {
        if(version == null || key == null)
            return;

        ensurePrefs();

        // commit writes synchronously and returns a success flag that is ignored here; apply
        // queues the write and returns at once.
        if(isCommit || isLegacyDevice()) {
            prefs.edit().putInt(version + "_" + key, val).commit();
        } else {
            prefs.edit().putInt(version + "_" + key, val).apply();
        }
    }

    public void putString(String version, String key, String val, boolean isCommit) {
        if(version == null || key == null)
            return;

        ensurePrefs();

        if(isCommit || isLegacyDevice()) {
            prefs.edit().putString(version + "_" + key, val).commit();
        } else {
            prefs.edit().putString(version + "_" + key, val).apply();
        }
    }

    /**
     * Unlike putInt and putString, this opens prefs before the null check; a null version or key
     * is still a no-op.
     */
    public void putBoolean(String version, String key, boolean val, boolean isCommit) {
        ensurePrefs();
        if(version == null || key == null)
            return;

        if(isCommit || isLegacyDevice()) {
            prefs.edit().putBoolean(version + "_" + key, val).commit();
        } else {
            prefs.edit().putBoolean(version + "_" + key, val).apply();
        }
    }

    public boolean getBoolean(String version, String key, boolean def) {
        ensurePrefs();
        return prefs.getBoolean(version + "_" + key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return getBoolean("default", key, def);
    }

    /**
     * Returns the bare key passed in, not the stored "default_" form.
     */
    public String setDefaultString(String key, String val) {
        ensurePrefs();
        String version = "default";
        setString(version, key, val);
        return key;
    }

    public void setDefaultInt(String key, int val) {
        ensurePrefs();
        String version = "default";
        setInt(version, key, val);
    }

    public void setInt(String version, String key, int val) {
        ensurePrefs();
        putInt(version, key, val, false);
    }

    public void setString(String version, String key, String val) {
        ensurePrefs();
        putString(version, key, val, false);
    }

    public void setBoolean(String version, String key, boolean val) {
        putBoolean(version, key, val, false);
    }

    public void setDefaultBoolean(String key, boolean val) {
        setBoolean("default", key, val);
    }
}
