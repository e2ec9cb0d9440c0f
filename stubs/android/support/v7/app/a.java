/*
 * Stand-in for the support library's ActionBar (obfuscated android.support.v7.app.a), over the
 * framework's action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the Up arrow. */
    public void a(boolean showHomeAsUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
