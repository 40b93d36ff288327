/*
 * Tests HintDialog in an activity under a plain Application. shownDialog builds a dialog whose
 * callback logs the button number into buttons, sets the title, message, and left and right texts,
 * and shows it. The left button reports 1, the right reports 2, the single button also reports 2,
 * and a press closes the dialog.
 */
package modulebase.ui.win.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import modulebase.R;

/** The prompt reports the button pressed to its callback and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HintDialogTest {
    /**
     * Shared by every dialog in one test, so the list shows the presses in order.
     */
    private final List<Integer> buttons = new ArrayList<>();

    private HintDialog shownDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HintDialog dialog = new HintDialog(activity);
        dialog.setCallback(new BaseDialog.DialogCallback() {
            @Override
            public void onDialogBack(int type, int button, String... strData) {
                buttons.add(button);
            }
        });
        // The left text is empty and the right one is given; the test checks that the empty one
        // falls back.
        dialog.setContent("提示", "确定删除就诊人吗？", "", "删除");
        dialog.show();
        return dialog;
    }

    @Test
    public void buttonsReachOnDialogBackAndCloseTheDialog() {
        HintDialog dialog = shownDialog();
        // An empty button text keeps the default word.
        assertEquals("取消", ((android.widget.TextView) dialog.findViewById(R.id.btn_left_tv)).getText().toString());
        dialog.findViewById(R.id.btn_left_tv).performClick();
        assertFalse(dialog.isShowing());
        // A second dialog is needed because the first closed after its press.
        dialog = shownDialog();
        dialog.findViewById(R.id.btn_right_tv).performClick();
        assertEquals("[1, 2]", buttons.toString());
    }

    @Test
    public void singleButtonReportsTheConfirmButton() {
        HintDialog dialog = shownDialog();
        // Switching to one button after show hides the two-button row btn_tvs_rl.
        dialog.setSingleButtonText("我知道了");
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_tvs_rl).getVisibility());
        dialog.findViewById(R.id.btn_all_tv).performClick();
        // Only the single press is logged, reported as 2 like the right button.
        assertEquals("[2]", buttons.toString());
    }
}
