/*
 * Robolectric tests for the help screen's two exits, return from the background, the splash path
 * entered through MainAdActivity, the consent and older main screens, and the crash handler. setUp
 * pauses the Choreographer so frames advance only with the clock, and deadlines allow one frame
 * because a due timer may wait for the frame being drawn. TestSupport.awayFor stands for time
 * spent outside the app: more than five seconds away resets ad blocking and reopens help, while
 * the launch tests use it so a launch does not count as such a return. Screens are built from the
 * intents earlier screens recorded.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ExitActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.CrashHandler;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainAdActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanAnimationActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.ScanResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * Jobs 5, 6, 17-19: help screen, back from the background, splash path, other screens, crash.
 * (Job 20's banner request is DeviceInfoAndResultTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
        // Fetched after the reset so each test works with the application as the reset left it.
        app = RuntimeEnvironment.getApplication();
        // Animation frames run only as the clock reaches them, so idling does not jump past timers.
        ShadowChoreographer.setPaused(true);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Consumes one recorded start and checks its class; a screen that started nothing yields
        // null, which fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A due timer may wait for the frame being drawn, as on a device: allow one frame. */
    private static long frame() {
        // The Choreographer's frame delay in milliseconds, added to deadlines so a timer due on an
        // exact tick can still run.
        return ShadowChoreographer.getFrameDelay().toMillis();
    }

    private static void idleUntil(long uptimeMillis) {
        // Idles to an absolute uptime, so delays are measured from when a screen was created, not
        // from after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    @Test
    public void helpStartOpensMainOrJustGoesBack() throws Exception {
        // The intents ActivityNavigator.openHelp sends.
        Activity help = Robolectric.buildActivity(HelpIntroActivity.class,
                new Intent(app, HelpIntroActivity.class).putExtra("back", false)).setup().get();
        // Reading the help for 6 s is no stay in the background.
        TestSupport.awayFor(6000);
        help.findViewById(R.id.btn_start).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, next(help, MainActivity.class)).setup().get();
        assertTrue(help.isFinishing());
        // One second later main has started the scan animation; the start is consumed, then the
        // rest are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(main, ScanAnimationActivity.class); // the latest start comes first
        shadowOf(main).clearNextStartedActivities();

        // back=true is the return-from-background entry: Start only finishes help and starts
        // nothing.
        Activity back = Robolectric.buildActivity(HelpIntroActivity.class,
                new Intent(app, HelpIntroActivity.class).putExtra("back", true)).setup().get();
        back.findViewById(R.id.btn_start).performClick();
        assertNull(shadowOf(back).getNextStartedActivity());
        assertTrue(back.isFinishing());
    }

    @Test
    public void moreThanFiveSecondsAwayResetsBlockingAndReopensHelp() throws Exception {
        // A tracked screen, opened by the intent ActivityNavigator.openScanResult sends.
        ActivityController<ScanResultActivity> screen = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent(app, ScanResultActivity.class).putExtra("main", true)).setup();
        // Four seconds away is under the five-second limit, so after resuming nothing starts
        // within a second.
        screen.pause().stop();
        TestSupport.awayFor(4000);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        // The private "loaded" flag is forced true by reflection so its reset can be observed.
        TestSupport.setField(InterstitialBlockAdManager.getInstance(), InterstitialBlockAdManager.class, "loaded", true);
        screen.pause().stop();
        TestSupport.awayFor(6000);
        screen.restart().resume();
        // Six seconds away clears the flag as soon as the screen resumes.
        assertFalse(InterstitialBlockAdManager.getInstance().isLoaded());
        long started = SystemClock.uptimeMillis();
        // Help opens 600 ms after the resume, within one frame, and carries back=true so its Start
        // just returns.
        idleUntil(started + 599);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        idleUntil(started + 600 + frame());
        assertTrue(next(screen.get(), HelpIntroActivity.class).getBooleanExtra("back", false));
    }

    @Test
    public void splashPathOpensHelpThreeSecondsAfterTheInterstitialFails() {
        // MainAdActivity records SplashActivity and then MainActivity and finishes at once; the
        // later MainActivity start is consumed first.
        Activity passThrough = Robolectric.buildActivity(MainAdActivity.class).setup().get();
        next(passThrough, MainActivity.class); // the latest start comes first
        Intent splash = next(passThrough, SplashActivity.class);
        assertTrue(passThrough.isFinishing());

        // Taken before the splash is built: nothing at 2999 ms, help with back=false by 3000 ms
        // plus a frame, and the splash finishes.
        long created = SystemClock.uptimeMillis();
        Activity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        idleUntil(created + 2999);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleUntil(created + 3000 + frame());
        assertFalse(next(activity, HelpIntroActivity.class).getBooleanExtra("back", true));
        assertTrue(activity.isFinishing());

        // Back during the splash: neither timer opens the help screen afterwards.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Back and then destroy; nine seconds of looper time pass without any start being
        // recorded.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void otherScreensConsentAndExitInterstitial() throws Exception {
        TestSupport.awayFor(6000); // a launch is no return from the background
        // The consent screen starts nothing on its own within a second; Agree stores isFirst=1 and
        // opens help.
        Activity consent = Robolectric.buildActivity(splashactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(consent).getNextStartedActivity());
        consent.findViewById(R.id.tv_agree).performClick();
        assertEquals(1, app.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getInt("isFirst", 0));
        next(consent, HelpIntroActivity.class);

        // The android package's MainActivity, not the mvp one used elsewhere, hence the full name.
        ActivityController<com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.MainActivity> main =
                Robolectric.buildActivity(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle(); // the interstitial's load fails
        // With the interstitial load already failed, Back goes straight to ExitActivity and
        // finishes.
        main.get().onBackPressed();
        next(main.get(), ExitActivity.class);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void uncaughtExceptionRestartsTheMainScreen() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The default uncaught exception handler must be the app's CrashHandler.
        assertTrue(handler instanceof CrashHandler);
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        // The restart is recorded on the application, and NEW_TASK is required when starting an
        // activity from a non-activity context.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess records the kill of this process instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
