/*
 * Stand-in for the support library's LinearLayoutManager: a marker, as the RecyclerView stand-in
 * always lays its items out in a vertical list.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
