/*
 * Shows the files of one category as images, each loaded by Glide from its path, with the same
 * drawable used as placeholder and on error. Tapping an item opens that file through FileUtils.
 * There is a single view type, and onViewRecycled clears each image before its holder is reused.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;

import java.io.File;
import java.util.ArrayList;

/**
* a class adapter to show images of a category
*/
public class FileImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed in by the caller, held as given, and indexed directly by adapter position.
     */
    private ArrayList<File> files;
    private Context context;
    /**
     * Holds -1 until an item is tapped, then holds its position.
     */
    private int selectedPosition = -1;

    public FileImageAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override public int getItemCount() {
        return files.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Clearing the drawable keeps a reused view from showing the previous file's image while
        // the next one loads.
        imageViewHolder.imageView.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final File file = files.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Only exceptions thrown by the call itself are logged here, and the view keeps its
        // current image. A load that fails later shows the error drawable instead.
        try {
            Glide.with(context).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.images)
                    .error(R.drawable.images)).into(imageViewHolder.imageView);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
        // Setting the listener on every bind replaces the previous one, so a reused view opens the
        // file it currently shows.
        imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectedPosition = position;
                FileUtils.openFile(context, file);
            }
        });
    }

    /**
     * Holds the single image view of the item layout.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.im_image);
        }
    }
}
