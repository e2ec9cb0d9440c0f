/*
 * Binds a result screen made of an included toolbar, a RecyclerView list, an option card and a
 * size label. The included toolbar sits at slot 1 as its own ToolbarBinding and is registered as a
 * child, so invalidation, pending checks and execution all pass through to it. The other views are
 * plain references. dirtyFlags and the toolbar's own flags together decide whether a rebind is
 * pending.
 */
package com.app.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.v4.R;

public class ResultListBinding extends ViewDataBinding {
    public final CardView cvOption;
    public final TextView deleteSizeText;
    public final RecyclerView resultList;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final ToolbarBinding viewTitle;

    public ResultListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // 5 slots: the root, the include at 1 and the three ids at 2 to 4.
        Object[] mapBindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.cvOption = (CardView)mapBindings[3];
        // viewTitle must be assigned before the invalidateAll call at the end of the constructor,
        // which calls into it.
        this.viewTitle = (ToolbarBinding)mapBindings[1];
        // registers the included toolbar binding
        setContainedBinding(this.viewTitle);
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.resultList = (RecyclerView)mapBindings[2];
        this.deleteSizeText = (TextView)mapBindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = new IncludedLayouts(5);
        // The include attached to the root at index 0, named view_title, goes to slot 1, which is
        // why the id entries below start at 2.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.notification_template_media_custom});
        viewIds = new SparseIntArray();
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.rv_result, 2);
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.cv_option, 3);
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_delete_size, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // runs the included toolbar's bindings
        executeBindingsOn(this.viewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried only after this binding's lock has been released, so the two locks
        // are not held together here.
        if(this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value, here 2, makes hasPendingBindings() report true.
            this.dirtyFlags = 2;
        }
        this.viewTitle.invalidateAll();
        // One rebind request serves both bindings because executeBindings forwards to the toolbar.
        requestRebind();
    }
}
