/*
 * Stand-in for data binding's DataBindingComponent: the bindings pass it along and DataBindingUtil
 * gives null.
 */
package android.databinding;

public interface DataBindingComponent {
}
