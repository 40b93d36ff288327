/*
 * Builds a small MBaseNormalBar subclass and records which overridable hook each click reaches.
 * The subclass sets a layout, the bar's back item, its title and right text, and registers one of
 * its own views for clicks. The right bar item goes to option, and the registered page view goes
 * to onClick with its id. The title reaches neither hook, and the left item finishes the activity.
 */
package modulebase.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import modulebase.R;
import modulebase.ui.activity.BaseApplication;

/** The action bar's items and the page's own views reach the hooks a page overrides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MBaseNormalBarTest {

    /**
     * Public and static so that Robolectric can create it by class.
     */
    public static class BarPage extends MBaseNormalBar {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Any layout with a time_tv view would do; the pay-await layout is reused.
            setContentView(R.layout.mbase_activity_pay_await);
            setBarBack();
            setBarTvText(1, "标题");
            // The test relies on this call to make bar_right_tv visible.
            setBarTvText(2, "保存");
            // The page itself is the listener, so the click goes through the base class, which
            // passes the id to onClick.
            findViewById(R.id.time_tv).setOnClickListener(this);
        }

        @Override
        protected void onClick(int id) {
            // Labels the expected id by name and any other by its number, so a stray click shows
            // up in the list.
            calls.add(id == R.id.time_tv ? "onClick(time_tv)" : "onClick(" + id + ")");
        }

        @Override
        protected void option() {
            calls.add("option");
        }
    }

    @Test
    public void clicksGoToOptionOnClickByIdAndBack() {
        BarPage page = Robolectric.buildActivity(BarPage.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bar_right_tv).getVisibility());
        page.findViewById(R.id.bar_right_tv).performClick();
        page.findViewById(R.id.time_tv).performClick();
        // The title is not a page view: it reaches neither hook.
        page.findViewById(R.id.bar_title_tv).performClick();
        assertEquals("[option, onClick(time_tv)]", page.calls.toString());
        // Neither hook finishes the page; only the back item does.
        assertFalse(page.isFinishing());
        page.findViewById(R.id.bar_left_tv).performClick();
        assertTrue(page.isFinishing());
    }
}
