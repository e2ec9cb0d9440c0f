/*
 * Compound LinearLayout holding four tool buttons, each of which hands a fixed package name to
 * FileUtils.launchOrOpenStore. Every constructor chains to the three-argument one, so the layout
 * is inflated and the listeners bound whether the view is created in code or from XML.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.ui.databinding.CleanerToolsBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.FileUtils;

public class MoreToolsView extends LinearLayout implements View.OnClickListener {

    private CleanerToolsBinding binding;

    public MoreToolsView(Context context) {
        this(context, null);
    }

    public MoreToolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // With attachToRoot true, the inflated layout becomes a child of this LinearLayout rather
        // than a separate view that still needs to be added.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_more_tools,  this, true);
        // Listeners are bound only after inflation, when the binding's button fields exist.
        bindListeners();
    }

    private void bindListeners() {
        binding.duplicateButton.setOnClickListener(this);
        binding.cacheCleanerButton.setOnClickListener(this);
        binding.analyzeWifiButton.setOnClickListener(this);
        binding.wifiDetectorButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids outside the four cases fall through the switch with no action.
        switch (v.getId()) {
            case R.id.btn_duplicate_photo:
                FileUtils.launchOrOpenStore(getContext(), "com.phonecleaner.memorycleaner.fastcharging");
                break;
            case R.id.btn_cache_cleaner:
                FileUtils.launchOrOpenStore(getContext(), "com.cachecleaner.cleancache.clearcache.cachecleaner.cacheddata");
                break;
            case R.id.btn_analyze_wifi:
                FileUtils.launchOrOpenStore(getContext(), "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos");
                break;
            case R.id.btn_wifi_detector:
                FileUtils.launchOrOpenStore(getContext(), "com.wifibooster.wifianalyzer.wifiextender");
                break;
        }
    }
}
