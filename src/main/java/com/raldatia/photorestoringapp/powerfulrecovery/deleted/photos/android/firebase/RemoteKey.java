/*
 * Remote Config key names; the launch screen reads SHOW_SUB to choose its next screen.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.firebase;

public class RemoteKey {
    //Quang cao
    public static final String SHOW_ADS = "show_ads";
    public static final String SHOW_SUB = "show_sub";
}
