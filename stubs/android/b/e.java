/*
 * Stand-in for data binding's binding component (obfuscated android.b.e): the bindings pass it
 * along and DataBindingUtil gives null.
 */
package android.b;

public interface e {
}
