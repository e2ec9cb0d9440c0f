/*
 * An ImageView that sizes itself as a fixed square for a LinearLayout parent, then loads a photo
 * path into itself with Glide when setFile is called.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
        // 64 dp is converted to pixels, so the square has the same physical size on any screen
        // density.
        int size = FileUtils.dpToPx(context, 64);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // setMargins takes pixels, so these margins are 4 px and do not scale with density.
        params.setMargins(4, 4, 4, 4);
        // These are LinearLayout parameters, so the size and margins apply as intended only inside
        // a LinearLayout.
        setLayoutParams(params);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setFile(File file) {
        try {
            // The images drawable shows while loading and when the load fails. An exception, such
            // as one from a null file, is logged instead of thrown.
            Glide.with(getContext()).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.images)
                    .error(R.drawable.images)).into(this);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }
}
