/*
 * Stand-in for the multidex library's Application (obfuscated android.support.d.b): a plain
 * Application, as there is nothing to install on this host.
 */
package android.support.d;

import android.app.Application;

public class b extends Application {
}
