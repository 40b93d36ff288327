/*
 * Tests the screen that picks a hospital and the patient's card there before a hospital query, and
 * passes both on to the query screen. With no hospital account, pressing query leads through a
 * dialog to the card-binding screen. Once the card manager has bound a card and the hospital has
 * been chosen again from the list, the screen shows the card and opens the query with the hospital
 * id.
 */
package mhos.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.Session;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;
import mhos.AppResources;
import mhos.ui.activity.examine.ExamineProjectActivity;
import stubs.server.HospitalServer;

/** E4: the hospital and the patient's card for a hospital query (clinic bills), handed on to the query. */
@RunWith(RobolectricTestRunner.class)
public class HospitaliPatQueryTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000017");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void chooseHospitalAndPatientThenQuery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitaliPatQueryActivity.class).putExtra("arg0", "1");
        HospitaliPatQueryActivity query = Robolectric.buildActivity(HospitaliPatQueryActivity.class, intent).setup().get();
        Session.settle();
        TextView hospital = query.findViewById(mhos.R.id.hospital_name_tv);
        // With arg0 "1" the screen starts with this hospital already filled in, before the user
        // chooses one.
        assertEquals("互联网医院", hospital.getText().toString());
        // no hospital account yet: the code's hint leads to the binding
        query.findViewById(mhos.R.id.hospital_pat_query_tv).performClick();
        // The dialog's right button must open the card details screen, where binding would
        // normally happen.
        ShadowDialog.getLatestDialog().findViewById(mhos.R.id.btn_right_tv).performClick();
        assertEquals(CardHisHosDetailsActivity.class.getName(),
                shadowOf(query).getNextStartedActivity().getComponent().getClassName());

        // bound as the card screen binds it, then the hospital chosen again from the list
        query.cardObtainManger.setHosId("087202");
        // The card is bound through the screen's own card manager, as the card screen would bind
        // it, so the test does not have to walk that screen.
        query.cardObtainManger.modifyPatCard(query.patCard, "");
        Session.settle();
        query.findViewById(mhos.R.id.hospital_name_ll).performClick();
        Activity hospitals = BookingTest.next(query);
        BookingTest.click((ListView) hospitals.findViewById(AppResources.IdRes.lv), 0);
        Session.settle();
        assertTrue(hospitals.isFinishing());
        // The hospital list finishes once a hospital is chosen, and the query screen then shows
        // the bound card with its label.
        assertEquals("医院账号：0001203622(就诊卡)", ((TextView) query.findViewById(mhos.R.id.pat_card_id_tv)).getText().toString());
        query.findViewById(mhos.R.id.hospital_pat_query_tv).performClick();
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(ExamineProjectActivity.class.getName(), next.getComponent().getClassName());
        // The query screen receives the chosen hospital's id as arg0.
        assertEquals("087202", next.getStringExtra("arg0"));
    }
}
