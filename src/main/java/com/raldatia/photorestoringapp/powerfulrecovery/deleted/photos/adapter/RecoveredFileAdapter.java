/*
 * Lists the files of one group with modification time, size, extension, thumbnail and a checkbox,
 * and keeps the checked files in a list owned by the adapter. Each check change updates that list
 * and then calls the SimpleCallback, so the caller can read getSelectedFiles. Because the
 * selection lives in the adapter rather than in the views, onBindViewHolder restores each checkbox
 * from it. onViewRecycled detaches the listener before unchecking, which keeps recycling from
 * changing the selection. Tapping a row opens file info through ActivityNavigator.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks.SimpleCallback;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.Logger;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter to display recovered files in bottom sheet
 */
public class RecoveredFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FileGroup category;
    /**
     * While this is null, checking or unchecking a box leaves selectedFiles unchanged, because the
     * add and remove sit inside the null check.
     */
    private SimpleCallback listener;
    private Context context;
    /**
     * Matching uses File.equals, which compares paths, so a file stays selected even when it is
     * bound to a different holder.
     */
    private ArrayList<File> selectedFiles;
    private int selectedPosition = -1;

    public RecoveredFileAdapter(Context context, FileGroup category, SimpleCallback listener) {
        this.context = context;
        this.listener = listener;
        this.category = category;
        selectedFiles = new ArrayList<>();
    }

    @Override public int getItemCount() {
        return category.getFiles().size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same file layout, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recovery_type_2, parent, false);
        return new FileViewHolder(view);
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.textView.setText("");
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.timeText.setText("");
            fileViewHolder.sizeText.setText("");
            fileViewHolder.typeText.setText("");
            fileViewHolder.thumbnail.setImageDrawable(null);
            // The listener is removed before unchecking, otherwise the reset would fire it and
            // drop the file from the selection.
            fileViewHolder.checkBox.setOnCheckedChangeListener(null);
            fileViewHolder.checkBox.setChecked(false);
        }
        super.onViewRecycled(holder);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final File file = category.getFiles().get(position);
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // Formats the modification time as year-month-day with a 24-hour clock, using the device's
        // default time zone.
        fileViewHolder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(file.lastModified())));
        fileViewHolder.sizeText.setText(String.valueOf(FileUtils.formatFileSize(file.length())));
        // Shows the text after the last dot: "a.b.png" gives "png". A name with no dot gives -1 +
        // 1 = 0, so the whole name is shown.
        fileViewHolder.typeText.setText(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        // The check state is restored before the new listener is attached below.
        if (selectedFiles.contains(file)) {
            fileViewHolder.checkBox.setChecked(true);
        } else {
            fileViewHolder.checkBox.setChecked(false);
        }
        // Only exceptions thrown by the call itself are logged. A load that fails later shows the
        // error drawable.
        try {
            Glide.with(context).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.images)
                    .error(R.drawable.images)).into(fileViewHolder.thumbnail);
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
        // The callback runs after every add or remove, so the caller always sees the selection as
        // it is.
        fileViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    if (b) {
                        selectedFiles.add(file);
                    } else {
                        selectedFiles.remove(file);
                    }
                    listener.onFinished();
                }
            }
        });
        fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectedPosition = position;
                // The cast needs the adapter to be built with a BaseActivity context, otherwise a
                // click throws ClassCastException.
                ActivityNavigator.openFileInfo((BaseActivity)context, file);
            }
        });

    }

    /**
     * Returns the same list the adapter changes, so later check changes also show up in what the
     * caller holds.
     */
    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Finds the row's views once, when the holder is created.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        TextView timeText, sizeText, typeText;
        AppCompatCheckBox checkBox;
        ImageView thumbnail;

        FileViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            sizeText = (TextView) view.findViewById(R.id.size);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            thumbnail = (ImageView) view.findViewById(R.id.image);
            checkBox = (AppCompatCheckBox) view.findViewById(R.id.checked);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        protected EmptyViewHolder() {
            super(null);
        }
    }
}
