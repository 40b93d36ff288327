/*
 * Checks the patient and card line of HospitaliPatQueryActivity opened for hospital 087202 with
 * arg0 "4". First, the line reads unbound until two binding calls and a records call bring in the
 * accounts. Next, the card picker lists both accounts and switching selects the second. Finally, a
 * patient added through the patient picker's add link can be chosen and starts unbound. The form
 * for that patient is filled through the CardAddActivityTest helpers.
 */
package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import host.Session;
import mhos.R;
import mhos.net.res.registered.YyghYyxx;
import mhos.ui.activity.HospitaliPatQueryActivity;
import stubs.server.HospitalServer;

/** D4: a flow's patient and hospital card (the queue query of the platform hospital). */
@RunWith(RobolectricTestRunner.class)
public class CardBaseDataActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bindsTheHospitalAccountsAndSwitchesTheCard() {
        YyghYyxx hospital = new YyghYyxx();
        // The same hospital id the other card tests use, passed with the name as the serialised
        // bean extra.
        hospital.yyid = "087202";
        hospital.yymc = "互联网医院";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitaliPatQueryActivity.class)
                .putExtra("bean", hospital).putExtra("arg0", "4");
        HospitaliPatQueryActivity activity = Robolectric.buildActivity(HospitaliPatQueryActivity.class, intent).setup().get();
        Session.settle();
        TextView card = activity.findViewById(R.id.pat_card_id_tv);
        assertEquals("医院账号：暂未绑定", card.getText().toString());

        // the automatic binding takes the hospital's accounts of the patient's ID number, one a call
        activity.onCardBoundReq(activity.patCard, "");
        Session.settle();
        activity.onCardBoundReq(activity.patCard, "");
        Session.settle();
        activity.onCardRecordsReq("087202", activity.pats);
        Session.settle();
        assertEquals("医院账号：0001203622(就诊卡)", card.getText().toString());

        activity.findViewById(R.id.select_pat_card_tv).performClick();
        // The picker is the latest popup the application recorded, and its list has one row per
        // bound account: two after the two bindings.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cards = popup.getContentView().findViewById(R.id.lv);
        assertEquals(2, cards.getAdapter().getCount());
        // Row 1 is the second account, and picking it replaces the card line's text.
        shadowOf(cards).performItemClick(1);
        assertEquals("医院账号：A33010000001(市民卡)", card.getText().toString());

        // another patient, added from the patient picker, then chosen
        activity.findViewById(R.id.pat_cut_tv).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.getLatestPopupWindow().getContentView().findViewById(R.id.add_pat_tv).performClick();
        // The add link starts CardAddActivity through the application, so that is where the intent
        // is taken from.
        Intent add = app.getNextStartedActivity();
        assertEquals(CardAddActivity.class.getName(), add.getComponent().getClassName());
        CardAddActivity form = Robolectric.buildActivity(CardAddActivity.class, add).setup().get();
        Session.settle();
        CardAddActivityTest.fill(server, form, "王芳", "33010619850615002X", "13900000009");
        CardAddActivityTest.add(form);
        // The patient picker is reopened after the add so it lists the new patient next to the
        // holder. Row 0 is expected to be the new one.
        activity.findViewById(R.id.pat_cut_tv).performClick();
        ListView patients = app.getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals(2, patients.getAdapter().getCount());
        shadowOf(patients).performItemClick(0);
        assertEquals("姓名：王芳", ((TextView) activity.findViewById(R.id.pat_name_tv)).getText().toString());
        // The chosen patient has no hospital account, so the card line reads unbound again.
        assertEquals("医院账号：暂未绑定", card.getText().toString());
    }
}
