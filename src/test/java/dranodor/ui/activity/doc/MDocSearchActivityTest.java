/*
 * Drives the doctor search screen against a HospitalServer that is started fresh before each test
 * and stopped after it. The search helper types a word into the box, fires the keyboard's search
 * action as a user would, and settles before any assertion runs. One test follows a found doctor
 * to the card screen that a row tap starts. The other checks the toast for a blank box and the
 * text shown when a word finds nothing.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dranodor.R;
import dranodor.ui.activity.card.MDocCardActivity;
import host.Session;
import stubs.server.HospitalServer;

/** A6: search doctors by a word; an empty box and a word that finds none. */
@RunWith(RobolectricTestRunner.class)
public class MDocSearchActivityTest {

    /**
     * Started in startServer and stopped in stopServer, so every test talks to its own instance.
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

    private static void search(MDocSearchActivity activity, String word) {
        EditText box = activity.findViewById(R.id.compile_et);
        box.setText(word);
        // Setting the text only fills the box; the search-key editor action is what the test
        // relies on to start the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Session.settle();
    }

    @Test
    public void aWordFindsTheDoctorWhoseCardOpens() {
        MDocSearchActivity activity = Robolectric.buildActivity(MDocSearchActivity.class).setup().get();
        search(activity, "张明");
        View name = Session.find(activity.findViewById(R.id.doc_list_rv), "张明");
        assertNotNull("the doctor of the server", name);
        ((View) name.getParent()).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MDocCardActivity.class.getName(), card.getComponent().getClassName());
        // The card gets the doctor's id "d1" under the extra "arg0".
        assertEquals("d1", card.getStringExtra("arg0"));
    }

    @Test
    public void anEmptyBoxAndAWordThatFindsNone() {
        MDocSearchActivity activity = Robolectric.buildActivity(MDocSearchActivity.class).setup().get();
        // A single space counts as an empty box: the screen shows the prompt toast.
        search(activity, " ");
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        search(activity, "没有这个医生");
        assertNotNull(Session.find(activity.getWindow().getDecorView(), "暂未搜索到相关结果"));
    }
}
