/*
 * Stand-in for the support library's AppCompatActivity: the framework's Activity with the
 * toolbar as its action bar and a fragment manager (m) whose fragments it resumes and hands the
 * permission results.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.a.h;
import android.support.v4.a.m;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private final m fragmentManager = new m(this);

    /** Needs a theme without a window action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** The action bar, whose a(boolean) shows or hides the Up arrow. */
    public a g() {
        return new a(getActionBar());
    }

    /** The fragment manager. */
    public m f() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (h fragment : fragmentManager.getFragments()) {
            fragment.n();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (h fragment : fragmentManager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
