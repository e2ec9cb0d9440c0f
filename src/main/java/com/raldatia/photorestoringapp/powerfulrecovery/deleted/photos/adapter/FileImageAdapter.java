package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.c_2;
import com.b.a.g.e;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;

import java.io.File;
import java.util.ArrayList;

/**
* a class adapter to show images of a category
*/
public class FileImageAdapter extends RecyclerView.a<RecyclerView.w> {
    private ArrayList<File> files;
    private Context context;
    private int selectedPosition = -1;

    /**
     * The list is kept by reference, so later changes by the caller change the item count and
     * contents.
     */
    public FileImageAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override public int a() {
        return files.size();
    }

    @Override public RecyclerView.w a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_item, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * Clearing the image keeps a reused holder from showing the previous file while the next one
     * loads.
     */
    @Override public void a(RecyclerView.w holder) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.imageView.setImageDrawable(null);
        super.a(holder);
    }

    @Override public void a(RecyclerView.w holder, final int position) {
        final File file = files.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Load failures are only logged; the click listener below is still attached.
        try {
            c_2.b(context).a(file.getPath()).a(new e().a(R.drawable.images)
                    .b(R.drawable.images)).a(imageViewHolder.imageView);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
        // Taps open the file captured at this bind, not one looked up again.
        imageViewHolder.a.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectedPosition = position;
                FileUtils.openFile(context, file);
            }
        });
    }

    class ImageViewHolder extends RecyclerView.w {
        ImageView imageView;

        ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.im_image);
        }
    }
}
