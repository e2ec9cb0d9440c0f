/*
 * Robolectric tests for the device-info screen opened by the main screen's scan button and for the
 * result screen reached from an empty folder. Each test fakes system state first (storage blocks,
 * memory info, a sticky battery broadcast, package manager entries), then builds each screen from
 * the intent the previous screen recorded, so the real hand-off between activities is followed.
 * Delayed reveals are reached by moving the main looper's clock forward and checking visibility
 * before and after. The result test also reads the "AdManager" log tag and package-manager lookups
 * to check the banner request and the tool and promo buttons.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.flash_activity.FlashActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RecoveryResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RestoreResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Jobs 14 and 15: the device-info screen and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoAndResultTest {
    /**
     * The Robolectric application, used here for system services, sticky broadcasts and package
     * manager setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the baseline
        // TestSupport.resetProcessState sets, not from state left by an earlier test in the same
        // process.
        TestSupport.resetProcessState();
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // layout lacks it, so a wrong id fails loudly.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fabOpensDeviceInfoWithFiguresCardsAndBackOnDetail() {
        // 75.9 % of storage and of RAM used: both shown truncated as 75 %.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 241, 241);
        // RAM used is (4,000,000,000 - 964,000,000) / 4,000,000,000 = 0.759, the same 75.9 % as
        // storage, so both texts read 75%.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 964_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Level 80 is shown as 80%; the battery temperature extra is in tenths of a degree
        // Celsius, so 365 is 36.5 and is shown truncated as 36°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("temperature", 365));

        MainActivity main = MainScreenTest.launchMain();
        // Launching main already records a start of the scan animation, so it is cleared to make
        // the next recorded start the one the FAB causes.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fab_scan).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing; only an explicit false
        // passes, unlike the scan animation's entry, which carries true.
        assertFalse(intent.getBooleanExtra("main", true));

        ScanResultActivity info = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        // Runs tasks the screen posted during setup, so figures filled in after creation are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75%", text(info, R.id.tv_storage_percent));
        assertEquals("75%", text(info, R.id.tv_ram_percent));
        assertEquals("80%", text(info, R.id.tv_battery));
        assertEquals("36\u00b0C", text(info, R.id.tv_temperature));
        assertEquals(Build.MODEL, text(info, R.id.tv_model));

        // The ad container starts invisible; after ten seconds of looper time every card and the
        // ad container must be visible.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.cv_ad_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int id : new int[] {R.id.lv_total_device, R.id.lv_know_device, R.id.lv_device_detail, R.id.cv_ad_container}) {
            assertEquals(View.VISIBLE, info.findViewById(id).getVisibility());
        }

        info.findViewById(R.id.cv_device_detail).performClick();
        // Tapping the detail card finishes the info screen instead of opening another one.
        assertTrue(info.isFinishing());
    }

    @Test
    public void resultScreenShowsMessageBannerToolsAndPromo() {
        // An empty folder sends the user to the result screen (RecoveryResultActivity's own intent).
        RecoveryResultActivity folder = Robolectric.buildActivity(RecoveryResultActivity.class,
                new Intent(app, RecoveryResultActivity.class)
                        .putExtra("info", new FileGroup("empty", new ArrayList<File>()))).setup().get();
        // The empty folder screen records a start of the result screen; the log is cleared just
        // before building it so later log checks see only that screen's ad request.
        Intent intent = shadowOf(folder).getNextStartedActivity();
        ShadowLog.clear();
        RestoreResultActivity result = Robolectric.buildActivity(RestoreResultActivity.class, intent).setup().get();

        assertEquals("No Recovery Photos Found", text(result, R.id.tv_info));
        // The content is hidden at creation and must show within 200 ms; the message must still be
        // visible after three more seconds.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.content_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, result.findViewById(R.id.content_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_info).getVisibility());
        // The banner request reached the ad stand-in for the registered placement.
        assertTrue(ShadowLog.getLogsForTag("AdManager").stream()
                .anyMatch(l -> l.msg.startsWith("no ad for restore_result_key")));
        // No "placement not registered" line confirms the banner key is known to the ad code, not
        // just that a request was made.
        assertTrue(ShadowLog.getLogsForTag("AdManager").stream()
                .noneMatch(l -> l.msg.startsWith("placement not registered")));

        // A tool that is not installed: the store page, or a toast when no store resolves it.
        result.findViewById(R.id.btn_duplicate_photo).performClick();
        // Nothing resolves the store link yet, so no start is recorded and the toast is the only
        // visible reaction.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        // A store activity with an ACTION_VIEW filter for the "market" scheme and the default
        // category lets an implicit market intent resolve; the second click then records the store
        // page.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        result.findViewById(R.id.btn_duplicate_photo).performClick();
        Intent page = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=com.phonecleaner.memorycleaner.fastcharging", page.getDataString());

        // The promo card (onAudioClick, the last card) names this app, which is installed.
        ViewGroup column = (ViewGroup) result.findViewById(R.id.fl_ad_container).getParent();
        // The promo card is taken as the last child of the column that holds the ad container, so
        // adding a card after it would change what this test clicks.
        View promo = column.getChildAt(column.getChildCount() - 1);
        promo.performClick();
        Intent launched = shadowOf(result).getNextStartedActivity();
        // The promo names this app's package, which is installed, so its launch intent resolves to
        // FlashActivity.
        assertEquals(FlashActivity.class.getName(), launched.getComponent().getClassName());
    }
}
