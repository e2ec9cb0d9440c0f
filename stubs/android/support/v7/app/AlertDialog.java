/*
 * Stand-in for the support library's AlertDialog under its public name: its Builder is the
 * builder of android.support.v7.app.b.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder extends b.a {
        public Builder(Context context) {
            super(context);
        }
    }
}
