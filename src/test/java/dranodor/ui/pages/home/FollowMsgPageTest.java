/*
 * Robolectric tests of a patient's chat with a doctor, run against a stub hospital server that
 * each test starts and stops. The main test logs a patient in and follows a doctor from his card.
 * It then opens the chat from the recent-messages page of the main screen and sends a text, a
 * picture and a voice recording. Finally it rebuilds the chat and the main screen to check that
 * the server kept all three and lists the voice as the last message. The second test checks that a
 * chat opened with an unknown follow id is refused with a toast. Every step that loads data is
 * followed by Session.settle before any view is read.
 */
package dranodor.ui.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.app.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dranodor.AppResources;
import dranodor.R;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.view.tab.TabMsgNew;
import host.Session;
import modulebase.ui.view.key.ChatKeyboardLayout;
import stubs.server.HospitalServer;

/** G3: a followed doctor on the "my doctors" tab, a chat with him (a text, a picture, a voice), the last messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FollowMsgPageTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The "recent messages" page of the "my doctors" tab of a new main screen. */
    private static View chats(MainActivity main) {
        // Settles before switching pages so the main screen has finished its first load; the
        // second settle lets page 1 build its tabs.
        Session.settle();
        ((ViewPager) main.findViewById(com.hospital.patients.R.id.view_pager)).setCurrentItem(1);
        Session.settle();
        // The first TabMsgNew found in a depth-first walk of the window marks the tab. Its parent
        // is the tab's root, and child 1 of that root's R.id.vp pager is returned, so that pager
        // must already hold at least two child views.
        ViewGroup tab = (ViewGroup) find(main.getWindow().getDecorView(), TabMsgNew.class).getParent();
        return ((ViewGroup) tab.findViewById(R.id.vp)).getChildAt(1);
    }

    /**
     * Depth-first, pre-order search: a matching view is returned itself, otherwise the first match
     * among its children in order, or null when the subtree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void followThenChatAndTheLastMessage() throws Exception {
        // Logs in a patient account that the following steps then follow a doctor with.
        Session.logIn(server, "13900000021");
        // Opens doctor "d1"'s card; the click on its focus view follows him, and the settle lets
        // that reach the server before the main screen is built.
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class,
                new Intent().putExtra("arg0", "d1")).setup().get();
        Session.settle();
        card.findViewById(AppResources.Id.doc_card_focus_tv).performClick();
        Session.settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = chats(main);
        View row = Session.find(page, "张明");
        // Session.find may return a nested view, so this climbs until the direct child of the
        // ListView, the only view that getPositionForView and performItemClick accept as the row.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Under Robolectric the click only records the intent, so the chat is built by hand from
        // it; the same intent is reused to reopen the chat below.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity talk = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        Session.settle();
        ((EditText) talk.findViewById(modulebase.R.id.chat_et)).setText("您好，血压偏高怎么办");
        talk.findViewById(modulebase.R.id.chat_send_tv).performClick();
        Session.settle();
        talk.findViewById(modulebase.R.id.chat_image_tv).performClick();
        // The image button starts a picker for a result; the test answers it with the file Uri of
        // a three-byte file in the cache directory.
        Intent gallery = shadowOf(talk).getNextStartedActivityForResult().intent;
        File photo = new File(talk.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(talk).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Session.settle();
        // the microphone: the recorder hands the keyboard's listener a voice file of 3 seconds
        File voice = new File(talk.getCacheDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{4, 5, 6});
        }
        // The keyboard's listener is a private field, read through reflection so onAudioRecorded
        // can be called directly with the file path and 3 seconds.
        Field listener = ChatKeyboardLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((ChatKeyboardLayout.KeyboardListener) listener.get(talk.findViewById(R.id.chat_key_board_layout)))
                .onAudioRecorded(voice.getPath(), 3);
        Session.settle();
        // Finishing and rebuilding from the same intent means the messages found next come from a
        // fresh load, not from the first screen's views.
        talk.finish();

        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        Session.settle();
        assertNotNull("kept by the server", Session.find(again.getWindow().getDecorView(), "您好，血压偏高怎么办"));
        ListView messages = again.findViewById(R.id.list_lv);
        // The list has header or footer views, so the adapter is a HeaderViewListAdapter; the
        // wrapped adapter counts only messages, here 3.
        assertEquals("the text, the picture and the voice", 3,
                ((HeaderViewListAdapter) messages.getAdapter()).getWrappedAdapter().getCount());
        // A third main screen is built because the last-message preview is read when the page
        // loads; the voice was sent last, so "[语音]" is expected.
        assertNotNull("the last message", Session.find(chats(Robolectric.buildActivity(MainActivity.class).setup().get()),
                "[语音]"));
    }

    @Test
    public void noChatWithADoctorNotFollowed() {
        // A different patient and the follow id "fl99", which no follow in these steps created;
        // the chat must refuse with a toast.
        Session.logIn(server, "13900000022");
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("followId", "fl99")).setup();
        Session.settle();
        assertEquals("请先关注该医生", ShadowToast.getTextOfLatestToast());
    }
}
