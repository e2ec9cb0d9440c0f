/*
 * Stand-in for the support library's AlertDialog: its Builder makes the framework's AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        /** Content view inflated from a layout. */
        public Builder setView(int layoutId) {
            builder.setView(layoutId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** A null listener just dismisses. */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /**
         * Gives the framework dialog, whereas the support builder returns the support library's
         * own AlertDialog class.
         */
        public android.app.AlertDialog create() {
            return builder.create();
        }

        /** Creates and shows the dialog. */
        public android.app.AlertDialog show() {
            return builder.show();
        }
    }
}
