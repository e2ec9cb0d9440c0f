package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

/**
 * Application class to initialize MultiDex and Firebase
 */
public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The secondary dex files are installed before any of their classes is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized once per process, before any activity starts.
        FirebaseApp.initializeApp(this);
    }

}
