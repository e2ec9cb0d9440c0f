/*
 * Stand-in for the support library's FragmentManager: knows its activity and the fragments
 * attached to it.
 */
package android.support.v4.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    void add(Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.attach(this);
        }
    }
}
