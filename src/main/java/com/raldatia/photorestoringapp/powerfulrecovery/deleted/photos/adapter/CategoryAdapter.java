/*
 * Shows each scanned file group as a row with up to four thumbnails and a photo count, and opens
 * the recovery results for a group when any part of its row is tapped. The groups come from the
 * FileScanner singleton's category list, read once in the constructor. getItemViewType chooses the
 * layout for each position, and onCreateViewHolder and onBindViewHolder fill it in. Thumbnails
 * added during bind are removed in onViewRecycled, so a reused row starts empty.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.ActivityNavigator;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileScanner;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view.FileThumbView;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter to show file categories
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every count, view type and click reads this list, so a change to it is not reflected until
     * RecyclerView is told to refresh.
     */
    private ArrayList<FileGroup> categories;
    private Context context;
    /**
     * Holds -1 until a row is tapped, then holds the position of the tapped row.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Context context) {
        this.context = context;
        categories = FileScanner.getInstance().getCategories();
    }

    @Override public int getItemCount() {
        return categories.size();
    }

    // view type 0 is an ad item, 1 is a category item
    @Override public int getItemViewType(int position) {
        // The layout is chosen by the group's selected flag, not by position, so a selected group
        // is drawn with the ad layout and shows none of its files.
        if (categories.get(position).isSelected()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad holders are set up here once at creation, because onBindViewHolder returns early for
        // view type 0.
        if(viewType==0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ad, parent, false);
            AdViewHolder adViewHolder=new AdViewHolder(view);
            bindAdViewHolder(adViewHolder);
            return adViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, parent, false);
            return new CategoryViewHolder(view);
        }
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Thumbnails are added on every bind, so clearing them here stops a reused row from
        // showing the previous group's thumbnails next to the new ones.
        if(holder.getItemViewType()==1) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.imageContainer.removeAllViews();
        }
        super.onViewRecycled(holder);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FileGroup group = categories.get(position);
        // Ad rows take no data from their group.
        if(holder.getItemViewType()==0) return;
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Produces two lines, such as "12" above "pics", counting every file in the group and not
        // only the ones shown.
        categoryViewHolder.countText.setText(group.getFiles().size() + "\npics");
        // Indices 0 to 3 pass the check below, so at most four thumbnails are shown: a group of 10
        // files shows its first 4, a group of 2 shows both, and an empty group shows none but
        // still reads "0".
        int lastThumbIndex = 3;
        for (int i = 0; i < group.getFiles().size(); i++) {
            if (i > lastThumbIndex) break;
            File file = group.getFiles().get(i);
            FileThumbView thumbView = new FileThumbView(context);
            thumbView.setFile(file);
            categoryViewHolder.imageContainer.addView(thumbView);
        }
        // All four views get the same listener, so a tap anywhere in the row opens the same group,
        // using the position captured at bind time.
        bindClickListener(categoryViewHolder.imageContainer, position);
        bindClickListener(categoryViewHolder.countText, position);
        bindClickListener(categoryViewHolder.contentLayout, position);
        bindClickListener(categoryViewHolder.itemView, position);
    }

    private void bindAdViewHolder(AdViewHolder adViewHolder) {
    }

    private void bindClickListener(View v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectedPosition = position;
                ActivityNavigator.openRecoveryResult(context, categories.get(position));
            }
        });
    }

    /**
     * Finds the row's views once, when the holder is created, so that binds can reuse them.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout, imageContainer;
        TextView countText;

        CategoryViewHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.lv_content);
            imageContainer = (LinearLayout) view.findViewById(R.id.lv_image_content);
            countText = (TextView) view.findViewById(R.id.tv_photo_count);
        }
    }

    /**
     * Holds the two ad containers from the ad layout.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        CardView layoutAdViewContainer;
        FrameLayout layoutAdContainer;

        AdViewHolder(View view) {
            super(view);
            layoutAdViewContainer = (CardView) view.findViewById(R.id.cv_ad_container);
            layoutAdContainer=(FrameLayout)view.findViewById(R.id.fl_ad_container);
        }
    }
}
