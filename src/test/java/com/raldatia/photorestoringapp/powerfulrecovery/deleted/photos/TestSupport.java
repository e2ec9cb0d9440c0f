package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import com.android.billingclient.api.BillingClient;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.BlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ExitBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.InterstitialBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads.ScreenBlockAdManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp.InappObject;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileScanner;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;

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

    public static void setField(Object target, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
