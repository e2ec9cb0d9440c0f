package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.ads;

import android.app.Dialog;
import android.content.Context;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

/**
 * Dialog holding the frame that a native ad fills.
 */
public class DialogNative extends Dialog {

    public DialogNative(Context context) {
        super(context);
        setContentView(R.layout.dialog_native);
    }
}
