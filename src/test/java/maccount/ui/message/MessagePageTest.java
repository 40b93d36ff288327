/*
 * Opens the main screen for a logged-in user, switches the pager to the message tab, and compares
 * the unread dots on message rows with the unread count on the tab. row climbs from the view that
 * shows a title up to its RecyclerView item, and dotsShown reads that item's dot. tabCount reads
 * the tab's badge and treats a hidden badge as empty. The second test follows the assistant entry
 * to the hotline dialog and checks the dial intent that it starts.
 */
package maccount.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.activity.MainActivity;
import com.hospital.patients.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.Session;
import stubs.server.HospitalServer;

/** B8: the message tab lists the user's messages, reads one or all, and the tab counts the unread. */
@RunWith(RobolectricTestRunner.class)
public class MessagePageTest {

    private HospitalServer server;
    private MainActivity main;

    @Before
    public void openMessageTab() {
        server = Session.start();
        Session.logIn(server, "13900000081");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.settle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        Session.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String tabCount() {
        // The tab strip is taken to be the second child of the pager's parent, so this lookup
        // depends on the order of that layout.
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        TextView count = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_count_tv);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The list row showing the title. */
    private View row(String title) {
        // Session.find gives the view showing the text; walking up until the parent is the
        // RecyclerView yields the whole item, whose dot belongs to this message, and a title that
        // is not shown ends in a NullPointerException.
        View view = Session.find(main.getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int dotsShown(View row) {
        return row.findViewById(R.id.message_dot_tv).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    @Test
    public void readOneThenAllAndTheTabCountFollows() {
        View welcome = row("欢迎注册");
        View reminder = row("就诊提醒");
        assertEquals(2, dotsShown(welcome) + dotsShown(reminder));
        assertEquals("2", tabCount());

        // Rows are looked up again after each settle instead of reusing welcome and reminder,
        // since the list may rebind its items to other views.
        welcome.performClick();
        Session.settle();
        assertEquals(0, dotsShown(row("欢迎注册")));
        assertEquals("1", tabCount());

        // The header's right button marks every message as read, after which the badge is hidden
        // and tabCount returns empty.
        main.findViewById(R.id.mdoc_home_right_tv).performClick();
        Session.settle();
        assertEquals(0, dotsShown(row("就诊提醒")));
        assertEquals("", tabCount());
    }

    @Test
    public void theAssistantDialsTheHotline() {
        main.findViewById(R.id.assistant_rl).performClick();
        Session.settle();
        // The dialog text must include the hotline number; pressing the dial button then starts an
        // activity whose data is that number as a tel: URI.
        assertNotNull(Session.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打客服电话\n\n0571-88000000"));
        Session.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0571-88000000", dial.getDataString());
    }
}
