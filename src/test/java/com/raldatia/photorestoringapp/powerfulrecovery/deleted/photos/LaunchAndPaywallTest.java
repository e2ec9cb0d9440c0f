/*
 * Robolectric tests for the launch path through FlashActivity: consent on the first launch,
 * storing "isFirst", and routing to SubscriptionOneActivity or HelpIntroActivity from the vip flag
 * and the remote config value show_sub. Further cases check the timed routing on later launches,
 * every policy control opening a web page, and the paywall chain from One to Three and Two, with
 * its delayed close button. Helpers build screens from recorded intents, read int preferences
 * whose file and key share a name, and idle to absolute uptimes so delays are measured from a
 * screen's creation. The purchase cases set BillingClient's answers before launch.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.flash_activity.FlashActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.SubscriptionOneActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.SubscriptionThreeActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.SubscriptionTwoActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.HelpIntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** Jobs 1-4: launch and consent, paywall routing, privacy policy, paywall screens and purchase. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndPaywallTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
        // Fetched after the reset so each test works with the application as the reset left it.
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // FlashActivity is built directly with the launcher intent; the class is not resolved from
        // the intent's component.
        return Robolectric.buildActivity(FlashActivity.class, launch).setup().get();
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so an implicit intent without one would
        // fail with NullPointerException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call consumes one recorded start, and a screen that started nothing yields null,
        // which fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int stored(String name) {
        // Each flag is an int stored in a preference file named like its key; an absent value
        // reads as 0.
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Setting a screen up moves the looper's clock on by a frame or so: time from its creation. */
    private static void idleUntil(long uptimeMillis) {
        // Example: created at 100 ms, setup moves the clock to 116; idleUntil(100 + 2999) idles
        // 2983 ms, landing exactly 2999 ms after creation.
        idle(uptimeMillis - SystemClock.uptimeMillis());
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeStoresItAndOpensPaywall() {
        Activity flash = launch();
        View agree = flash.findViewById(R.id.id_tv_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertEquals(View.VISIBLE, flash.findViewById(R.id.id_tv_policy).getVisibility());
        // On a first launch nothing is started until the user agrees.
        assertNull(shadowOf(flash).getNextStartedActivity());

        agree.performClick();
        assertEquals(1, stored("isFirst"));
        // No vip and the shipped show_sub=1: the paywall, on a fresh task.
        Intent paywall = next(flash, SubscriptionOneActivity.class);
        // CLEAR_TASK removes FlashActivity from the back stack, so Back from the paywall cannot
        // return to it.
        assertTrue((paywall.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void showSubOtherThanOneSkipsThePaywall() {
        Activity flash = launch();
        // The default is set after launch but before the click, so the routing reads show_sub when
        // Agree is pressed; 0 is not 1, so help opens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("show_sub", 0L));
        flash.findViewById(R.id.id_tv_agree).performClick();
        next(flash, HelpIntroActivity.class);
    }

    @Test
    public void laterLaunchHidesConsentAndRoutesAfterThreeSeconds() throws Exception {
        // commit() writes synchronously, so the launch sees consent already given.
        app.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putInt("isFirst", 1).commit();
        // The user left the app 6 s ago: a launch is no return from the background.
        TestSupport.awayFor(6000);
        // Recorded before launch so the 3000 ms routing delay is measured from creation: nothing
        // at 2999, the paywall at 3000.
        long created = SystemClock.uptimeMillis();
        Activity flash = launch();
        assertEquals(View.INVISIBLE, flash.findViewById(R.id.id_tv_agree).getVisibility());
        assertEquals(View.INVISIBLE, flash.findViewById(R.id.id_tv_policy).getVisibility());
        idleUntil(created + 2999);
        assertNull(shadowOf(flash).getNextStartedActivity());
        idleUntil(created + 3000);
        next(flash, SubscriptionOneActivity.class);
    }

    @Test
    public void policyControlsOpenThePolicyPageInABrowser() throws Exception {
        // The main menu's policy item is MainScreenTest's.
        Activity[] screens = {launch(),
                Robolectric.buildActivity(splashactivity.class).setup().get(),
                Robolectric.buildActivity(SubscriptionOneActivity.class).setup().get(),
                Robolectric.buildActivity(SubscriptionTwoActivity.class).setup().get(),
                Robolectric.buildActivity(SubscriptionThreeActivity.class).setup().get()};
        // Ids run parallel to the screens array; the consent screen uses tv_policy while the
        // others use id_tv_policy.
        int[] ids = {R.id.id_tv_policy, R.id.tv_policy, R.id.id_tv_policy, R.id.id_tv_policy, R.id.id_tv_policy};
        for (int i = 0; i < screens.length; i++) {
            // performClick returns true only when a click listener is attached, so a control
            // without one fails here.
            assertTrue(screens[i].findViewById(ids[i]).performClick());
            assertBrowser(screens[i]);
        }
    }

    private static void assertBrowser(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getClass().getSimpleName(), Intent.ACTION_VIEW, intent.getAction());
        // The scheme must be http or https; the URI is the failure message.
        assertTrue(intent.getData().toString(), intent.getData().getScheme().matches("https?"));
    }

    @Test
    public void paywallOneCloseLeadsToThreeAndUnpaidTrialToTwo() throws Exception {
        Activity flash = launch();
        flash.findViewById(R.id.id_tv_agree).performClick();
        // Taken before One is built so its 5000 ms close delay is measured from creation.
        long created = SystemClock.uptimeMillis();
        ActivityController<SubscriptionOneActivity> oneScreen = Robolectric.buildActivity(
                SubscriptionOneActivity.class, next(flash, SubscriptionOneActivity.class)).setup();
        Activity one = oneScreen.get();

        View close = one.findViewById(R.id.id_img_close);
        idleUntil(created + 4999);
        assertEquals(View.INVISIBLE, close.getVisibility());
        idleUntil(created + 5000);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Three covers One, and One comes back when Three finishes.
        oneScreen.pause().stop();
        Activity three = start(next(one, SubscriptionThreeActivity.class));
        three.findViewById(R.id.id_img_trial).performClick();
        assertTrue(three.isFinishing());
        oneScreen.restart().resume();

        // The store answers unpaid: the purchase ends as cancelled.
        one.findViewById(R.id.id_img_trial).performClick();
        Activity two = start(next(one, SubscriptionTwoActivity.class));
        // Five seconds let Two's close button become usable, as on One; closing opens help.
        idle(5000);
        two.findViewById(R.id.id_img_close).performClick();
        next(two, HelpIntroActivity.class);
        assertEquals(0, stored("vip"));
    }

    @Test
    public void confirmedPurchaseStoresVipAndTheNextLaunchSkipsThePaywall() throws Exception {
        // A price and a confirmed purchase are set before launch, so the paywall shows the yearly
        // price and the trial click completes the purchase.
        BillingClient.setTestAnswers("$4.99", true);
        Activity flash = launch();
        flash.findViewById(R.id.id_tv_agree).performClick();
        Activity one = start(next(flash, SubscriptionOneActivity.class));
        String price = ((TextView) one.findViewById(R.id.id_tv_price_yearly)).getText().toString();
        assertTrue(price, price.contains("$4.99/year"));

        one.findViewById(R.id.id_img_trial).performClick();
        assertEquals(1, stored("vip"));
        next(one, HelpIntroActivity.class);

        // Agree already stored isFirst and the purchase stored vip, so this launch routes after
        // 3000 ms straight to help.
        Activity later = launch();
        idle(3000);
        next(later, HelpIntroActivity.class);
    }
}
