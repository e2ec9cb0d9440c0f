/*
 * Stand-in for data binding's ViewDataBinding: the base of every binding, holding the bound root.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
