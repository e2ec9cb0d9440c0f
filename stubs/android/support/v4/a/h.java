/*
 * Stand-in for the support library's Fragment (obfuscated android.support.v4.a.h): a piece of
 * screen attached to an activity's fragment manager (m), which resumes it and hands it the
 * activity's permission results.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {
    private m manager;

    void attach(m manager) {
        this.manager = manager;
    }

    /** The host activity, null until the fragment is attached. */
    public final Activity d() {
        return manager == null ? null : manager.getActivity();
    }

    public final Resources getResources() {
        return d().getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the host activity resumes. */
    public void n() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
