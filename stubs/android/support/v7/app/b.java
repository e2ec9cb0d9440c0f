/*
 * Stand-in for the support library's AlertDialog (obfuscated android.support.v7.app.b): its
 * builder b.a makes the framework's AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b {
    private b() {
    }

    public static class a {
        private final android.app.AlertDialog.Builder builder;

        public a(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Title. */
        public a a(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        /** Message. */
        public a b(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        /** Content view. */
        public a b(View view) {
            builder.setView(view);
            return this;
        }

        /** Content view inflated from a layout. */
        public a c(int layoutId) {
            builder.setView(layoutId);
            return this;
        }

        /** Positive button. */
        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** Negative button; a null listener just dismisses. */
        public a b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog b() {
            return builder.create();
        }

        /** Creates and shows the dialog. */
        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
