package com.app.ui.databinding;

import android.b.e;
import android.b.h;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.v4.R;

/**
 * Binds a root RelativeLayout holding the included toolbar (viewTitle), a RecyclerView, a CardView
 * and a TextView.
 */
public class ResultListBinding extends h {
    public final CardView cvOption;
    public final TextView deleteSizeText;
    public final RecyclerView resultList;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private static final b includes;
    private static final SparseIntArray viewIds;
    public final ToolbarBinding viewTitle;

    public ResultListBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // The count 5 must exceed every slot used: root 0, toolbar include 1, id-tagged views 2 to
        // 4.
        Object[] mapBindings = a(bindingComponent, root, 5, includes, viewIds);
        this.cvOption = (CardView)mapBindings[3];
        this.viewTitle = (ToolbarBinding)mapBindings[1];
        // registers the included toolbar binding
        b(this.viewTitle);
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag(null);
        this.resultList = (RecyclerView)mapBindings[2];
        this.deleteSizeText = (TextView)mapBindings[4];
        a(root);
        h();
    }

    static {
        includes = new b(5);
        // Slot 1 must match the ToolbarBinding cast in the constructor.
        includes.a(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.notification_template_media_custom});
        viewIds = new SparseIntArray();
        // Each slot here must match the index cast to that view type in the constructor.
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.rv_result, 2);
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.cv_option, 3);
        viewIds.put(com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R.id.tv_delete_size, 4);
    }

    @Override
    protected void b() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // runs the included toolbar's bindings
        a(this.viewTitle);
    }

    @Override
    public boolean c() {
        // Own flags are checked under the lock, which is released before the toolbar is asked.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.viewTitle.c()) {
            return true;
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // Any nonzero value, here 2, makes c() report true.
            this.dirtyFlags = 2;
        }
        this.viewTitle.h();
        e();
    }
}
