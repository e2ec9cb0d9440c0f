/*
 * Robolectric tests for MainActivity: the storage chart and texts derived from faked StatFs
 * figures, the single recovery tab, the promo card, and the scan animation that opens the
 * device-info result once even when window focus changes. The menu case checks that share, rate,
 * policy, "more apps" and "more tools" each start the expected intent, or a toast when no store
 * resolves. launchMain is shared with the other test classes, which clear its automatic
 * scan-animation start before checking their own starts.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.flash_activity.FlashActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanAnimationActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanResultActivity;

import devlight.io.library.ArcProgressStackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 7 and 8: the main screen, its device scan, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
    }

    /** The intent ActivityNavigator.openMain sends. */
    static MainActivity launchMain() {
        // An explicit intent with no extras; setup runs the whole lifecycle, during which main
        // already starts ScanAnimationActivity.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void mainScreenShowsStorageTabAndPromoThenOpensDeviceScanOnce() {
        // 469 of 1000 blocks used: 46.9 %, shown truncated as 46.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 531, 531);
        MainActivity main = launchMain();

        ActionBar bar = main.getActionBar();
        // The up arrow must be off on this top-level screen.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // Exactly one tab, the recovery tab.
        assertEquals(1, tabs.getChildCount());
        assertEquals(main.getString(R.string.tab_recovery), ((TextView) tabs.getChildAt(0)).getText().toString());

        ArcProgressStackView chart = main.findViewById(R.id.av_progress_storage);
        assertEquals(1, chart.getModels().size());
        // Progress is truncated, not rounded: 46.9 % gives 46.
        assertEquals(46f, chart.getModels().get(0).getProgress(), 0f);
        assertEquals("46", ((TextView) main.findViewById(R.id.tv_storage_percent)).getText().toString());
        // ShadowStatFs reports 4096-byte blocks, so used is 469 × 4096 = 1,921,024 bytes and total
        // 4,096,000, formatted as the screen formats them.
        String used = Formatter.formatShortFileSize(main, 469L * 4096);
        String total = Formatter.formatShortFileSize(main, 1000L * 4096);
        assertEquals(used + "/" + total, ((TextView) main.findViewById(R.id.tv_storage_used)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_app_ad).getVisibility());
        assertEquals(main.getString(R.string.video_recovery),
                ((TextView) main.findViewById(R.id.tv_ad_content)).getText().toString());

        // No click is needed: creating main records the scan animation start.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanAnimationActivity.class.getName(), scan.getComponent().getClassName());
        ActivityController<ScanAnimationActivity> controller =
                Robolectric.buildActivity(ScanAnimationActivity.class, scan).setup();
        ScanAnimationActivity animation = controller.get();
        shadowOf(animation).clearNextStartedActivities();
        // Focus gained, lost to a system panel and gained again: the result opens once.
        controller.windowFocusChanged(true);
        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent result = shadowOf(animation).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("main", false));
        // A second start would mean the repeated focus gain reopened the result.
        assertNull(shadowOf(animation).getNextStartedActivity());
        assertTrue(animation.isFinishing());
    }

    @Test
    public void menuSharesRatesOpensPolicyAndMoreApps() {
        MainActivity main = launchMain();
        shadowOf(main).clearNextStartedActivities();
        // The options menu (R.menu.toolbar_menu) lives in the toolbar that serves as action bar.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar_layout)).getMenu();

        // performIdentifierAction returns true only when the item is handled.
        assertTrue(menu.performIdentifierAction(R.id.menu_share_us, 0));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, which holds the invite text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.invite_friend_text), send.getStringExtra(Intent.EXTRA_TEXT));

        // No store app on this host: the toast instead.
        assertTrue(menu.performIdentifierAction(R.id.menu_rate_us, 0));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        assertTrue(menu.performIdentifierAction(R.id.menu_privacy_police, 0));
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        // "More apps" names this app, which is installed: its launcher screen opens.
        assertTrue(menu.performIdentifierAction(R.id.menu_speed_ad, 0));
        Intent app = shadowOf(main).getNextStartedActivity();
        // The launch intent for this app's own package resolves to FlashActivity.
        assertEquals(FlashActivity.class.getName(), app.getComponent().getClassName());

        // The store page opens in a browser; a start that nothing can handle throws, as on a device.
        TestSupport.installViewer("com.example.browser", "https");
        // checkActivities(true) makes startActivity throw when nothing resolves, so success shows
        // the https store page resolves to the viewer just installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(menu.performIdentifierAction(R.id.menu_more_tools, 0));
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
