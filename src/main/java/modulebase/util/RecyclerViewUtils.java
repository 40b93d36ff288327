/*
 * Turns off nested scrolling, fixed-size optimisation and focusability on a RecyclerView, so it
 * neither dispatches nested scrolls to a parent nor takes focus itself.
 */
package modulebase.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void disableNestedScrolling(RecyclerView rv) {
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(false);
        rv.setFocusable(false);

    }
}
