package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view;

import android.app.Dialog;
import android.content.Context;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

/**
 * Spinner shown while files are restored; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_loading);
    }
}
