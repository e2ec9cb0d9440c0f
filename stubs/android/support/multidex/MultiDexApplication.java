/*
 * Stand-in for the multidex library's MultiDexApplication: a plain Application, as there is
 * nothing to install on this host.
 */
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
