package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

/**
 * Application class to initialize MultiDex and Firebase
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized once per process, before any activity starts.
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
    }

}
