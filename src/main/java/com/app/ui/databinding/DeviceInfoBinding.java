/*
 * Binds a device-information screen that embeds a toolbar layout under the include name
 * view_title. The constructor fills thirteen slots, with the root at 0 and the included
 * ToolbarBinding at 1, and registers that toolbar as a child, which links the state of the two
 * bindings. invalidateAll marks both and requests one rebind, hasPendingBindings checks this
 * binding's flags first and then the toolbar's, and executeBindings clears the local flags before
 * forwarding to the toolbar. Order in the constructor matters: invalidateAll dereferences
 * viewTitle, so it must run after that field is assigned.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.v4.R;

public class DeviceInfoBinding extends ViewDataBinding {
    public final CardView adCard;
    public final TextView batteryText;
    public final CardView deviceDetailCard;
    public final FrameLayout adFrame;
    public final LinearLayout deviceDetailLayout;
    public final LinearLayout knownDeviceLayout;
    public final TextView modelText;
    public final TextView ramPercentText;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView storagePercentText;
    public final TextView temperatureText;
    public final LinearLayout totalDeviceLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding viewTitle;

    public DeviceInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // -1 sets every bit, so hasPendingBindings() returns true until executeBindings() first
        // clears the flags.
        this.mDirtyFlags = -1;
        // 13 covers the root, the include at slot 1 and the eleven ids in slots 2 to 12.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, DeviceInfoBinding.sIncludes, DeviceInfoBinding.sViewsWithIds);
        this.adCard = (CardView)mapBindings[9];
        this.deviceDetailCard = (CardView)mapBindings[12];
        this.adFrame = (FrameLayout)mapBindings[10];
        this.deviceDetailLayout = (LinearLayout)mapBindings[11];
        this.knownDeviceLayout = (LinearLayout)mapBindings[6];
        this.totalDeviceLayout = (LinearLayout)mapBindings[3];
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        // Slot 1 holds a ToolbarBinding rather than a view because sIncludes assigns the
        // view_title include to that slot, so mapBindings creates the child binding there.
        this.viewTitle = (ToolbarBinding)mapBindings[1];
        // registers the included toolbar binding
        this.setContainedBinding(this.viewTitle);
        this.batteryText = (TextView)mapBindings[8];
        this.modelText = (TextView)mapBindings[2];
        this.ramPercentText = (TextView)mapBindings[5];
        this.storagePercentText = (TextView)mapBindings[4];
        this.temperatureText = (TextView)mapBindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        (sIncludes = new IncludedLayouts(13)).setIncludes(0, new String[] { "view_title" }, new int[] { 1 }, new int[] { R.layout.notification_template_media_custom });
        (sViewsWithIds = new SparseIntArray()).put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_model, 2);
        // Slots 2 to 12 come from these id entries, since the include took slot 1; for example
        // lv_total_device maps to 3 and is read into totalDeviceLayout.
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.lv_total_device, 3);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_storage_percent, 4);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_ram_percent, 5);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.lv_know_device, 6);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_temperature, 7);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_battery, 8);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.cv_ad_container, 9);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.fl_ad_container, 10);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.lv_device_detail, 11);
        DeviceInfoBinding.sViewsWithIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.cv_device_detail, 12);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // runs the included toolbar's bindings
        this.executeBindingsOn(this.viewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are zero, so a pending toolbar by
        // itself still makes the whole screen report pending work.
        return this.viewTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks this binding's own bit. The toolbar gets its own flags from its
            // invalidateAll() call next.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is flagged before requestRebind() runs, so hasPendingBindings() already
        // returns true through both paths.
        this.viewTitle.invalidateAll();
        // A single rebind request covers both bindings because executeBindings forwards to the
        // toolbar.
        this.requestRebind();
    }
}
