/*
 * Stand-in for the support library's Fragment under its public name: the same as
 * android.support.v4.a.h.
 */
package android.support.v4.app;

import android.support.v4.a.h;

public class Fragment extends h {
}
