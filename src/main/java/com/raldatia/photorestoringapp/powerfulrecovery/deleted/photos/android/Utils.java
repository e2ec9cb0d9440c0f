/*
 * Holds a static helper that opens the policy page with a view intent started from the given
 * activity.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    /**
     * Opens the privacy policy page in a browser.
     */
    public static void openPolicy(Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        // Throws ActivityNotFoundException when no installed app can handle the view intent.
        activity.startActivity(browserIntent);
    }
}
