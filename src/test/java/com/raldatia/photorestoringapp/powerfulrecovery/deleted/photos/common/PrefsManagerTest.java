/*
 * Writes through the PrefsManager singleton, then reads the raw default SharedPreferences to pin
 * down the stored key names, and reads back through PrefsManager's own getters. The second test
 * needs the preferences to start empty, so any stray write makes its emptiness check fail.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PrefsManager keeps each value under version + "_" + key in the default SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {
    private SharedPreferences defaults;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
        defaults = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesLiveUnderVersionUnderscoreKey() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.setDefaultInt("user_times", 2);
        prefs.putInt("v2", "user_times", 5, true);
        prefs.setDefaultBoolean("can_show_rate", true);
        prefs.setString("v2", "name", "x");

        // The setDefault methods store under the version "default", and the getters without a
        // version read that same version, which is why getInt("user_times") gives 2 and not 5.
        assertEquals(2, defaults.getInt("default_user_times", 0));
        assertEquals(5, defaults.getInt("v2_user_times", 0));
        assertTrue(defaults.getBoolean("default_can_show_rate", false));
        assertEquals("x", defaults.getString("v2_name", null));
        assertEquals(2, prefs.getInt("user_times", 0));
        assertEquals(5, prefs.getInt("v2", "user_times", 0));
        assertTrue(prefs.getBoolean("can_show_rate", false));
        assertEquals("x", prefs.getString("v2", "name", null));
    }

    @Test
    public void aNullVersionOrKeyWritesNothing() {
        PrefsManager prefs = PrefsManager.getInstance();
        // A null version or key must skip the write rather than store under a key spelled with
        // "null".
        prefs.putInt(null, "k", 1, true);
        prefs.putInt("v", null, 1, false);
        prefs.putString(null, "k", "x", true);
        prefs.putBoolean("v", null, true, true);
        prefs.setInt(null, "k", 1);
        // The map's text is the failure message, so a failing run shows which keys were written.
        assertTrue(defaults.getAll().toString(), defaults.getAll().isEmpty());
    }
}
