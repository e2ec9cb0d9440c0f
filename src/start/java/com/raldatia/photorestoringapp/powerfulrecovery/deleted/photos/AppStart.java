/*
 * Boots the app under Robolectric, builds whichever activity the manifest's launcher intent names
 * through its full setup lifecycle, then prints that screen's title and a depth-first walk of its
 * visible views, listing texts and identified clickable controls.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts the app, which is opened the way a launcher does, through the
 * manifest's launcher intent; then what its first screen shows is printed.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent's component class is loaded by name and narrowed to Activity;
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so this
        // line would then fail with a NullPointerException.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start, resume and visible, so the layout is
        // inflated and attached to the window before the tree is read.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips a hidden or gone view together with its whole subtree, because the
        // recursion below is never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A labelled Button is a TextView, so it prints as text; only a clickable view without
        // text but with an id prints as a control, named by its resource entry name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("  control: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so output follows layout order depth-first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
