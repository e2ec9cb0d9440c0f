package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.a.c_2;
import com.b.a.g.e;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;

import java.io.File;

/**
 * Small square thumbnail of one photo, as shown in a folder's row.
 */
public class FileThumbView extends ImageView {

    public FileThumbView(Context context) {
        super(context);
        int size = FileUtils.dpToPx(context, 64);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        setLayoutParams(params);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setFile(File file) {
        try {
            c_2.b(getContext()).a(file.getPath()).a(new e().a(R.drawable.images)
                    .b(R.drawable.images)).a(this);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }
}
