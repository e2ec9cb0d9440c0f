/*
 * Picks the binding class for a layout resource id and builds it on an already inflated view,
 * passing the binding component and root view straight to its constructor. Layout ids come from
 * the app's R class. Two different layouts, activity_main and fragment_main, map to two different
 * classes that share the simple name MainBinding. The included toolbar layout is also listed here,
 * so a screen that includes it gets a ToolbarBinding for that part.
 */
package android.databinding;

import android.view.View;

import com.app.ui.databinding.AppAdBinding;
import com.app.ui.databinding.CleanerToolsBinding;
import com.app.ui.databinding.DeviceInfoBinding;
import com.app.ui.databinding.PhotoItemBinding;
import com.app.ui.databinding.ResultListBinding;
import com.app.ui.databinding.ScanWidgetBinding;
import com.app.ui.databinding.SplashBinding;
import com.app.ui.databinding.ToolbarBinding;
import com.photo.restore.databinding.DeleteResultBinding;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;

/**
 * The app's layout-to-binding table, as the binding compiler would generate it: one entry for each
 * layout that has a binding class; null for any other layout.
 */
public class DataBinderMapper {

    /**
     * Returns a new binding object on every call; nothing is cached, so calling twice for one view
     * builds two bindings.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_show_ad:
                return new AppAdBinding(bindingComponent, view);
            case R.layout.view_more_tools:
                return new CleanerToolsBinding(bindingComponent, view);
            case R.layout.activity_scan_result:
                return new DeviceInfoBinding(bindingComponent, view);
            case R.layout.fragment_main:
                // Fully qualified because com.photo.restore.databinding also has a MainBinding,
                // which is used for activity_main below.
                return new com.app.ui.databinding.MainBinding(bindingComponent, view);
            case R.layout.activity_file_info:
                return new PhotoItemBinding(bindingComponent, view);
            case R.layout.activity_recovery_result:
                return new ResultListBinding(bindingComponent, view);
            case R.layout.activity_scan_animation:
                return new ScanWidgetBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new SplashBinding(bindingComponent, view);
            case R.layout.notification_template_media_custom:
                return new ToolbarBinding(bindingComponent, view);
            case R.layout.activity_main:
                return new com.photo.restore.databinding.MainBinding(bindingComponent, view);
            case R.layout.activity_delete_result:
                return new DeleteResultBinding(bindingComponent, view);
            // Callers must handle null, which comes back for any layout id not listed, for example
            // a layout with no binding class.
            default:
                return null;
        }
    }
}
