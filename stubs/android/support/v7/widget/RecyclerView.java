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
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter<ViewHolder> adapter;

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
    public void setAdapter(Adapter<? extends ViewHolder> newAdapter) {
        if (adapter != null) {
            for (ViewHolder holder : holders) {
                adapter.onViewRecycled(holder);
            }
        }
        holders.clear();
        list.removeAllViews();
        adapter = (Adapter<ViewHolder>) newAdapter;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(list, viewType);
            holder.viewType = viewType;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onViewRecycled(VH holder) {
        }
    }

    /** Holder of one item view. */
    public static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }
}
