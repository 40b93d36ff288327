/*
 * Covers the delivery address screens against the stub server, with a logged-in user and location
 * and storage permissions granted. The first test follows one address through its whole life. It
 * is created through the form, with the place picked by going from the map screen to its search
 * screen. It is then saved, its contact is edited, the option screen is checked to still accept
 * it, and finally it is deleted. The second test checks the order of the form's validation toasts.
 * The helper next chains the screens: each click records a started intent, and next asserts its
 * class and builds that activity.
 */
package lorrizo.ui.activity.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonix.ui.activity.AddrOptionMapActivity;
import com.galnonix.ui.activity.AddrOptionSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources.R;
import host.Session;
import stubs.server.HospitalServer;

/** D5: delivery addresses: one made with a place found from the map's search, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ExpressAddrsActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000001");
        // Granted before any screen opens, because the map screen is expected to list nearby
        // places.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Takes the next intent recorded by the application shadow, so it must be called once per
     * started screen and in start order. If no start was recorded, started is null and the
     * component lookup throws before the assertion.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        Session.settle();
        return activity;
    }

    /**
     * Sets the field text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void makesEditsAndDeletesAnAddress() {
        ExpressAddrsActivity addrs = Robolectric.buildActivity(ExpressAddrsActivity.class).setup().get();
        Session.settle();
        // Found by its visible text, since the button is looked up without an id.
        Session.find(root(addrs), "新建地址").performClick();
        ExpressAddrCreateActivity create = next(ExpressAddrCreateActivity.class);
        create.findViewById(R.id.user_addr_tv).performClick();
        AddrOptionMapActivity map = next(AddrOptionMapActivity.class);
        Session.settle();
        // The map's views come from the address library's own id table, not app.resources.R.
        ListView places = map.findViewById(com.galnonix.AppResources.ViewIds.addres_lv);
        // At least one nearby place must load before searching, though no particular place is
        // checked.
        assertTrue("places near the pin", places.getAdapter().getCount() > 0);
        map.findViewById(com.galnonix.AppResources.ViewIds.addr_search_ll).performClick();
        AddrOptionSearchActivity search = next(AddrOptionSearchActivity.class);
        ((EditText) search.findViewById(com.galnonix.AppResources.ViewIds.search_ed)).setText("菜市桥");
        // Setting the search text alone starts the search; settle lets its results arrive.
        Session.settle();
        ListView found = search.findViewById(com.galnonix.AppResources.ViewIds.lv);
        // Clicks the first real result by passing the header count as the position, which skips
        // the headers. With one header, position 1 is clicked.
        shadowOf(found).performItemClick(found.getHeaderViewsCount());
        // Picking a place starts the create screen again, and the chosen place fills the address
        // text of the create activity already open.
        assertEquals(ExpressAddrCreateActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertEquals("杭州市  上城区 菜市桥小区", ((TextView) create.findViewById(R.id.user_addr_tv)).getText().toString());
        type(create, R.id.user_name_et, "张三");
        type(create, R.id.user_phone_et, "13900000001");
        type(create, R.id.user_addr_details_et, "3号楼2单元501");
        // Commit sends the form. After settling, the create screen finishes and the list screen,
        // alive since the start of the test, shows one row.
        create.findViewById(R.id.user_commit_tv).performClick();
        Session.settle();
        assertTrue(create.isFinishing());
        ListView list = addrs.findViewById(R.id.lv);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(Session.find(row, "联系人：张三   13900000001"));

        // The row's update button reopens the same form, now for editing.
        row.findViewById(R.id.update_address_tv).performClick();
        ExpressAddrCreateActivity edit = next(ExpressAddrCreateActivity.class);
        // Only the name changes, and the check below expects the phone to stay as it was.
        type(edit, R.id.user_name_et, "李四");
        edit.findViewById(R.id.user_commit_tv).performClick();
        Session.settle();
        assertNotNull(Session.find(list.getAdapter().getView(0, null, list), "联系人：李四   13900000001"));
        // the edited address keeps its place: the chooser of the prescription screens takes it
        ExpressAddrOptionActivity option = Robolectric.buildActivity(ExpressAddrOptionActivity.class).setup().get();
        Session.settle();
        option.findViewById(R.id.addr_option_tv).performClick();
        assertTrue(option.isFinishing());

        // A fresh row view is taken, because the adapter's data changed after the edit.
        list.getAdapter().getView(0, null, list).findViewById(R.id.update_address_tv).performClick();
        ExpressAddrCreateActivity delete = next(ExpressAddrCreateActivity.class);
        // Delete lives on the edit form and asks to confirm through a dialog whose right button
        // confirms.
        Session.find(root(delete), "删除地址").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void theFormsRules() {
        // Built without waiting on the server, because each failed check shows its toast at once.
        ExpressAddrCreateActivity create = Robolectric.buildActivity(ExpressAddrCreateActivity.class).setup().get();
        create.findViewById(R.id.user_commit_tv).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(create, R.id.user_name_et, "张三");
        // A seven-digit number is refused with the phone toast, so the length is checked and not
        // just whether a number is present.
        type(create, R.id.user_phone_et, "1390000");
        create.findViewById(R.id.user_commit_tv).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(create, R.id.user_phone_et, "13900000001");
        create.findViewById(R.id.user_commit_tv).performClick();
        // With name and phone valid, the missing place is checked next; the toasts come in field
        // order.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.set_default_address_iv).performClick();
        // After the default toggle, the address prompt is still the latest toast.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }
}
