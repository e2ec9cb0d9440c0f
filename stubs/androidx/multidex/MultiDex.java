/*
 * Stand-in for the multidex library's MultiDex: install does nothing, as there is nothing to
 * install on this host.
 */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
