/*
 * Stand-in for the support library's Fragment: a piece of screen attached to an activity's
 * FragmentManager, which resumes it and hands it the activity's permission results.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private FragmentManager manager;

    void attach(FragmentManager manager) {
        this.manager = manager;
    }

    /** The host activity, null until the fragment is attached. */
    public final Activity getActivity() {
        return manager == null ? null : manager.getActivity();
    }

    public final Resources getResources() {
        return getActivity().getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the host activity resumes. */
    public void onResume() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
