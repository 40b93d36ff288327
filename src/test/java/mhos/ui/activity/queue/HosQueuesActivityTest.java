/*
 * Tests the hospital queue screen against a local server: the patient's own numbers compared with
 * the numbers now called, setting a reminder, the expert and ordinary queue tabs, and a push that
 * brings the screen back. Rows are found by their text and then climbed up to the ListView row
 * that holds them. Views are read from the row so that its fields can be checked together. The
 * push test drives the push service directly and then fires the notification it posts, to see
 * which activity opens.
 */
package mhos.ui.activity.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import mhos.R;
import mhos.ui.activity.examine.ExamineProjectActivityTest;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.util.IntentHelper;
import stubs.server.HospitalServer;

/** E7: the patient's own queue numbers against the numbers now called, a reminder, the expert and ordinary queues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HosQueuesActivityTest {

    /**
     * Started fresh before each test and stopped after it.
     */
    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Switches the pager to the tab, settles so the tab's fragment finishes loading, and returns
     * the view the adapter holds for it.
     */
    private static View page(HosQueuesActivity queues, int tab) {
        ViewPager pager = (ViewPager) queues.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        Session.settle();
        return ((MBasePageStringAdapter) pager.getAdapter()).pagers.get(tab).getView();
    }

    /** The list row that shows this view. */
    private static View row(View view) {
        // Climbs parents until the direct child of a ListView; a view outside any ListView reaches
        // a null parent and fails with an exception.
        while (!(view.getParent() instanceof android.widget.ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void myQueueReminderAndTheHospitalsQueues() {
        IntentHelper.startActivityWithBean(HosQueuesActivity.class,
                ExamineProjectActivityTest.patient(server, "J1001"), "087202", "互联网医院");
        HosQueuesActivity queues = ExamineProjectActivityTest.next(HosQueuesActivity.class);

        // my numbers: 15 at 张明 while 12 is called (3 before me); 30 in the ordinary queue, called now
        View mine = page(queues, 0);
        View expert = row(Session.find(mine, "张明"));
        // Own number 15 while 12 is called leaves 3 ahead.
        assertEquals("15", ((TextView) expert.findViewById(R.id.pat_number_tv)).getText().toString());
        assertEquals("3", ((TextView) expert.findViewById(R.id.pat_number_front_tv)).getText().toString());
        // Not yet called, so the arrived banner stays hidden.
        assertEquals(View.GONE, expert.findViewById(R.id.pat_number_arrive_fl).getVisibility());
        View ordinary = row(Session.find(mine, "普通号"));
        // Called now, so the row shows the arrived message and hides the line with the number
        // being called.
        assertNotNull(Session.find(ordinary, "您已到号，请尽快就诊"));
        assertEquals(View.GONE, ordinary.findViewById(R.id.pat_number_call_ll).getVisibility());

        // remind me when 2 are left before me (the picker offers 1 to 2)
        expert.findViewById(R.id.pat_number_cb).performClick();
        // The picker is the latest popup the application shadow recorded.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With 3 ahead the picker's largest choice is 2.
        assertEquals(2, ((android.widget.NumberPicker) picker.getContentView().findViewById(R.id.pic_num_np)).getMaxValue());
        // Confirming the choice and settling writes it into the row's reminder field.
        picker.getContentView().findViewById(R.id.option_tv).performClick();
        Session.settle();
        assertEquals("2", ((TextView) expert.findViewById(R.id.pat_number_warn_tv)).getText().toString());
        // the expert's row recycled for the ordinary number (no reminder) asks nothing about the expert's reminder
        android.widget.ListView list = (android.widget.ListView) expert.getParent();
        // getPositionForView finds the ordinary row's index, and passing the expert's view as
        // convertView makes the adapter rebind it the way list recycling would.
        list.getAdapter().getView(list.getPositionForView(ordinary), expert, list);
        // Every dialog shown so far is checked, not only the latest one.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertNull(Session.find(dialog.getWindow().getDecorView(), "是否取消提醒？"));
        }

        // the departments with expert queues and the numbers called now
        View experts = page(queues, 1);
        assertNotNull(Session.find(experts, "心血管内科"));
        assertNotNull(Session.find(experts, "张明"));
        assertNotNull(Session.find(experts, "当前12号"));
        // Tab 2 is the ordinary queue, which is now calling 30.
        assertNotNull(Session.find(page(queues, 2), "当前30号"));
    }

    /** E7's outside entry: a queue reminder push brings my queue up again and its tap opens the queue query (E4). */
    @Test
    public void queueReminderPush() throws Exception {
        // Fetched from the server, so the push below can carry this patient's own id.
        modulebase.net.res.pat.IllPatRes patient = ExamineProjectActivityTest.patient(server, "J1001");
        String user = patient.patId;
        IntentHelper.startActivityWithBean(HosQueuesActivity.class, patient, "087202", "互联网医院");
        HosQueuesActivity queues = ExamineProjectActivityTest.next(HosQueuesActivity.class);
        // Moves off tab 0 first, so the push's return to tab 0 can be seen.
        page(queues, 2);
        // The service is built and created by Robolectric, then handed a transmit message whose
        // JSON gives the reminder type and the patient's id.
        com.app.ui.getui.PushIntentService service = org.robolectric.Robolectric
                .buildService(com.app.ui.getui.PushIntentService.class).create().get();
        service.onReceiveMessageData(service, new com.igexin.sdk.message.GTTransmitMessage(
                ("{\"type\":\"QUEUE_NUM_REMIND\",\"userId\":\"" + user + "\"}").getBytes()));
        Session.settle();
        // The push has put the pager back on the patient's own queue.
        assertEquals(0, ((ViewPager) queues.findViewById(R.id.view_pager)).getCurrentItem());
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // Sending the first notification's PendingIntent acts as a tap; the activity it starts is
        // captured next.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        android.content.Intent query = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(mhos.ui.activity.HospitaliPatQueryActivity.class.getName(), query.getComponent().getClassName());
        // The push type itself is carried in the consultId extra.
        assertEquals("QUEUE_NUM_REMIND", query.getStringExtra("consultId"));
    }
}
