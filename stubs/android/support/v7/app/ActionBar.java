/*
 * Stand-in for the support library's ActionBar, over the framework's action bar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the Up arrow. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
