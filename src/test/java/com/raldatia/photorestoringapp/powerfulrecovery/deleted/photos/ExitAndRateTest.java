/*
 * Robolectric tests for Back on the main screen: without an eligible restore the app goes through
 * ExitActivity, and after a restore's result screen a rate dialog appears instead. The dialog's
 * answers change the "user_times" preference, and the tests show that a second refusal or a Rate
 * answer stops later dialogs. Helpers send a real Back key pair, launch a fresh main screen with
 * its earlier starts cleared, and return the latest dialog only while it is showing. The last case
 * checks the delayed rating prompt once a store app is present.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ExitActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RestoreResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 16 (Back on the main screen: rate dialog or exit) and the rate dialog's counts. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndRateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
    }

    private static void back(Activity activity) {
        // Activity turns Back into onBackPressed on the key up that follows a tracked key down, so
        // both events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A fresh main screen (no started screens recorded) after one press of Back. */
    private static MainActivity backOnMain() {
        MainActivity main = MainScreenTest.launchMain();
        // Starts recorded during launch (the scan animation) are cleared, so the next recorded
        // start can only come from Back.
        shadowOf(main).clearNextStartedActivities();
        back(main);
        return main;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be one dismissed earlier in the test, so it counts only while
        // still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static int userTimes() {
        return PrefsManager.getInstance().getInt("user_times", 0);
    }

    @Test
    public void backExitsThroughExitScreenOrAfterRestoreShowsRateDialog() {
        MainActivity main = backOnMain();
        // With no dialog, Back finishes main and starts ExitActivity, whose close button finishes
        // it too.
        assertNull(shownDialog());
        assertTrue(main.isFinishing());
        Intent exitIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.btn_close).performClick();
        assertTrue(exit.isFinishing());

        // A restore's result screen makes the dialog eligible.
        Robolectric.buildActivity(RestoreResultActivity.class, new Intent(app, RestoreResultActivity.class)
                .putExtra("info", "1\nFile Restored to\n/DeletedPhotosRecovery/")).setup();
        main = backOnMain();
        Dialog dialog = shownDialog();
        assertFalse(main.isFinishing());
        // "No" dismisses the dialog, raises the count from 0 to 1 and finishes main without
        // starting ExitActivity.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, userTimes());
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateDialogStopsAfterSecondRefusalOrRate() {
        // Preset as after one refusal; the second "No" makes the count 2, and at 2 the next Back
        // shows no dialog and exits.
        PrefsManager.getInstance().setDefaultBoolean("can_show_rate", true);
        PrefsManager.getInstance().setDefaultInt("user_times", 1);
        backOnMain();
        shownDialog().findViewById(R.id.tv_no).performClick();
        assertEquals(2, userTimes());
        MainActivity main = backOnMain();
        assertNull(shownDialog());
        assertTrue(main.isFinishing());

        // From 0, Rate sets the count to 100, which also stops later dialogs; with no store app
        // the not-found toast appears.
        PrefsManager.getInstance().setDefaultInt("user_times", 0);
        main = backOnMain();
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(100, userTimes());
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        main = backOnMain();
        assertNull(shownDialog());
        assertTrue(main.isFinishing());

        // With a store app, Rate opens it and points the user at the rating 3 s later.
        TestSupport.installViewer("com.android.vending", "market");
        PrefsManager.getInstance().setDefaultInt("user_times", 0);
        main = backOnMain();
        shownDialog().findViewById(R.id.tv_sure).performClick();
        // With a viewer registered under the store package for "market", Rate's intent is
        // addressed to that package.
        assertEquals("com.android.vending", shadowOf(main).getNextStartedActivity().getPackage());
        // At 2999 ms the latest toast is still the earlier not-found one; the rating hint appears
        // at exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(app.getString(R.string.scrolling_up_to_rating), ShadowToast.getTextOfLatestToast());
    }
}
