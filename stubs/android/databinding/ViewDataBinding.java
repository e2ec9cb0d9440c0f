/*
 * Stand-in for data binding's ViewDataBinding: the base of every binding. It maps a layout's views
 * into slots, binds its includes through the app's DataBinderMapper and runs pending bindings at
 * once.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    // The binding that includes this one; it runs this one's pending bindings.
    private ViewDataBinding container;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Slot 0 holds the root, each view whose id is a key of viewsWithIds its slot, and each
     * include its binding, made by the mapper from the view whose id has the include's name.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[numBindings];
        slots[0] = root;
        if (viewsWithIds != null) {
            mapIds(root, viewsWithIds, slots);
        }
        if (includes != null) {
            for (int i = 0; i < numBindings; i++) {
                if (includes.names[i] == null) {
                    continue;
                }
                View parent = (View) slots[i];
                for (int j = 0; j < includes.names[i].length; j++) {
                    String name = includes.names[i][j];
                    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
                    View includeView = parent.findViewById(id);
                    if (includeView == null) {
                        throw new IllegalStateException("No view with id " + name + " for an include");
                    }
                    slots[includes.slots[i][j]] = new DataBinderMapper().getDataBinder(bindingComponent, includeView, includes.layoutIds[i][j]);
                }
            }
        }
        return slots;
    }

    private static void mapIds(View view, SparseIntArray viewsWithIds, Object[] slots) {
        int index = viewsWithIds.indexOfKey(view.getId());
        if (index >= 0 && slots[viewsWithIds.valueAt(index)] == null) {
            slots[viewsWithIds.valueAt(index)] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapIds(group.getChildAt(i), viewsWithIds, slots);
            }
        }
    }

    /** Tags the root with this binding. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    /** Registers an included binding. */
    protected void setContainedBinding(ViewDataBinding include) {
        if (include != null) {
            include.container = this;
        }
    }

    /** Runs an included binding's pending bindings. */
    protected void executeBindingsOn(ViewDataBinding include) {
        if (include != null && include.hasPendingBindings()) {
            include.executeBindings();
        }
    }

    /** Requests a rebind: the pending bindings run now (through the including binding, if any). */
    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** The includes of a layout: for the view in a slot, the include names, slots and layouts. */
    public static class IncludedLayouts {
        final String[][] names;
        final int[][] slots;
        final int[][] layoutIds;

        public IncludedLayouts(int count) {
            names = new String[count][];
            slots = new int[count][];
            layoutIds = new int[count][];
        }

        public void setIncludes(int index, String[] names, int[] slots, int[] layoutIds) {
            this.names[index] = names;
            this.slots[index] = slots;
            this.layoutIds[index] = layoutIds;
        }
    }
}
