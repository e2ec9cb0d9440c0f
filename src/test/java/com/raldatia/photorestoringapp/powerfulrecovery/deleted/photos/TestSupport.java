package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import com.android.billingclient.api.BillingClient;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.BlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ExitBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ScreenBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.InappObject;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileScanner;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

/**
 * The app keeps one process, but Robolectric runs many tests in one class loader: this clears the
 * process-wide state that would otherwise pass from one test's app to the next.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void resetProcessState() throws Exception {
        setField(PrefsManager.getInstance(), PrefsManager.class, "prefs", null);
        setField(null, InappObject.class, "instance", null);
        BillingClient.setTestAnswers("", false);
        FileScanner.getInstance().setCancelled(false);
        FileScanner.getInstance().reset();
        BlockAdManager.getInstance().reset();
        ScreenBlockAdManager.getInstance().reset();
        ExitBlockAdManager.getInstance().reset();
        InterstitialBlockAdManager.getInstance().reset();
    }

    /**
     * The app times the absence with System.currentTimeMillis, which Robolectric leaves on the real
     * clock: the stop time it recorded is moved back instead.
     */
    public static void awayFor(long millis) throws Exception {
        setField(RuntimeEnvironment.getApplication(), RecoveryApplication.class, "stopTimeMillis",
                System.currentTimeMillis() - millis);
    }

    /** Installs an app that views addresses of the given scheme, as a store or a browser does. */
    public static void installViewer(String packageName, String scheme) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    public static void setField(Object target, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
