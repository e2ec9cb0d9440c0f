package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's remote config. There is no server here: the values in force are the
 * defaults read from the app's defaults XML (<defaultsMap><entry><key/><value/></entry>...).
 * getInstance refuses before FirebaseApp.initializeApp.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * One instance per FirebaseApp; throws IllegalStateException when FirebaseApp is not
     * initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.d(TAG, "minimum fetch interval " + settings.getMinimumFetchIntervalInSeconds() + " s");
    }

    /**
     * Reads the defaults XML resource at once; a malformed file keeps the entries read so far.
     */
    public void setDefaultsAsync(int xmlResId) {
        XmlResourceParser parser = app.getApplicationContext().getResources().getXml(xmlResId);
        Map<String, String> read = new HashMap<>();
        try {
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    } else if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        read.put(key.trim(), value);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "cannot read the defaults", e);
        } finally {
            parser.close();
        }
        synchronized (this) {
            defaults.putAll(read);
        }
    }

    /**
     * Defaults given as a map of keys to values (the app itself reads them from XML).
     */
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * There is no server to fetch from, so the defaults stay in force.
     */
    public void fetchAndActivate() {
        Log.d(TAG, "no server: the defaults stay active");
    }

    /**
     * 0 when the key is absent or its value is not a whole number.
     */
    public synchronized long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
