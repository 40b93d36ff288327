/*
 * Turns each view click into a call to the overridable onClick(int) with the view's id. The
 * default does nothing.
 */
package modulebase.ui.action;

import android.view.View;

import modulebase.ui.activity.MBaseActivity;

public class MBaseNotBar extends MBaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    protected void onClick(int vId) {
    }
}
