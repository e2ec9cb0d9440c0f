/*
 * Stand-in for the support library's RecyclerView: a ScrollView holding a vertical LinearLayout
 * in which every item of the adapter is created and bound when the adapter is set.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private final List<w> holders = new ArrayList<>();
    private a<w> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The items are always a vertical list. */
    public void setLayoutManager(LinearLayoutManager layout) {
    }

    /** Recycles the previous adapter's holders, then creates and binds one holder per item. */
    @SuppressWarnings("unchecked")
    public void setAdapter(a<? extends w> newAdapter) {
        if (adapter != null) {
            for (w holder : holders) {
                adapter.a(holder);
            }
        }
        holders.clear();
        list.removeAllViews();
        adapter = (a<w>) newAdapter;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.a(); position++) {
            int viewType = adapter.a(position);
            w holder = adapter.a(list, viewType);
            holder.viewType = viewType;
            adapter.a(holder, position);
            holders.add(holder);
            list.addView(holder.a);
        }
    }

    /** Adapter: item count, view type, holder creation, binding and recycling. */
    public abstract static class a<VH extends w> {
        public abstract int a();

        public int a(int position) {
            return 0;
        }

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        public void a(VH holder) {
        }
    }

    /** Holder of one item view. */
    public static class w {
        public final View a;
        int viewType;

        public w(View itemView) {
            a = itemView;
        }

        public final int h() {
            return viewType;
        }
    }
}
