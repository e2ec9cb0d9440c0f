/*
 * Stand-in for the support library's FragmentManager (obfuscated android.support.v4.a.m): knows
 * its activity and the fragments attached to it.
 */
package android.support.v4.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class m {
    private final Activity activity;
    private final List<h> fragments = new ArrayList<>();

    public m(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<h> getFragments() {
        return fragments;
    }

    void add(h fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.attach(this);
        }
    }
}
