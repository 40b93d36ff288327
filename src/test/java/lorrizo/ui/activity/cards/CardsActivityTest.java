/*
 * Covers the patient list. Every test logs in and keeps one CardsActivity open; details(row) lays
 * the list out, taps that row and builds the CardDetailsActivity it started. The tests cover an
 * added patient's identity check, rename, relationship change and deletion; that the holder can
 * neither be deleted nor saved with an empty name; and unbinding a hospital account registered
 * directly with the server.
 */
package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/** D2: the patient list, a patient's details, a new name and relationship, the deletion; the rules. */
@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

    private HospitalServer server;
    private CardsActivity cards;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000001");
        // The list stays alive for the whole test, so later assertions read the rows it refreshes
        // after other pages change patients.
        cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        Session.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the patient's row of the list and opens the details it starts. */
    private CardDetailsActivity details(int row) {
        RecyclerView list = cards.findViewById(R.id.rc);
        // The choreographer is paused, so the list is measured and laid out by hand in a tall 1080
        // by 4000 box. Without that, it has no bound holders and findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = shadowOf(cards).getNextStartedActivity();
        CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class, started).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void renamesAndDeletesAPatient() throws Exception {
        CardAddActivity add = CardAddActivityTest.open();
        CardAddActivityTest.fill(server, add, "王芳", "33010619850615002X", "13900000009");
        CardAddActivityTest.add(add);

        // Row 0 is the holder, so the patient just added is row 1.
        CardDetailsActivity details = details(1);
        assertNotNull(Session.find(root(details), "33010619850615002X"));
        // 未实名: the ID photo a scan hands back (its event, handed to this page alone) is uploaded and checked
        java.io.File photo = new java.io.File(details.getCacheDir(), "idcard.jpg");
        // The file's content is arbitrary bytes; only its path goes into the event.
        java.nio.file.Files.write(photo.toPath(), new byte[]{7, 8, 9});
        com.brabetix.model.FileSelectEvent selected = new com.brabetix.model.FileSelectEvent();
        selected.path = photo.getPath();
        // The event is passed straight to this page's onBack instead of being posted on the bus,
        // so no other page receives it.
        details.onBack(selected);
        Session.settle();
        assertTrue(ShadowToast.showedToast("身份认证成功"));
        details.findViewById(R.id.pat_name_tv).performClick();
        Intent rename = shadowOf(details).getNextStartedActivity();
        CardUpdateActivity update = Robolectric.buildActivity(CardUpdateActivity.class, rename).setup().get();
        ((EditText) update.findViewById(R.id.pat_idcard_et)).setText("王小芳");
        Session.find(root(update), "保存").performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(update.isFinishing());
        // Saving finishes the update page, and both the details page and the list must show the
        // new name.
        assertNotNull(Session.find(root(details), "王小芳"));
        assertNotNull(Session.find(root(cards), "王小芳"));

        details.findViewById(R.id.pat_me_tv).performClick();
        // The relationship popup opens from pat_me_tv. Picking spouse_tv sends the change, and the
        // details page then shows 配偶.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.spouse_tv).performClick();
        Session.settle();
        assertTrue(ShadowToast.showedToast("关系修改成功"));
        assertNotNull(Session.find(root(details), "配偶"));

        Session.find(root(details), "删除").performClick();
        // Deleting asks for confirmation in a dialog. Its right button confirms, which finishes
        // the details page and removes the row from the list.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right_tv).performClick();
        Session.settle();
        assertTrue(details.isFinishing());
        assertNull(Session.find(root(cards), "王小芳"));
    }

    @Test
    public void theHolderCantBeDeletedNorANameLeftEmpty() {
        CardDetailsActivity self = details(0);
        Session.find(root(self), "删除").performClick();
        assertEquals("本人无法删除", ShadowToast.getTextOfLatestToast());

        // The rename intent is built by hand, with the holder's patRes and arg0 "1", and not
        // started from the details page.
        Intent rename = new Intent(cards, CardUpdateActivity.class).putExtra("bean", self.patRes).putExtra("arg0", "1");
        CardUpdateActivity update = Robolectric.buildActivity(CardUpdateActivity.class, rename).setup().get();
        ((EditText) update.findViewById(R.id.pat_idcard_et)).setText("");
        Session.find(root(update), "保存").performClick();
        // An empty entry is refused with a toast before any request, so no settle is needed.
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHospitalAccountIsUnboundFromThePatientsDetails() {
        // Registers a hospital account for the holder straight with the server, using the app's
        // current token and the holder's record id. doRequest then reloads the list so it shows
        // one bound hospital.
        Session.call(server, "{\"service\":\"smarthos.yygh.ApiPatientService.register\",\"token\":\"" + ApiConfig.getToken()
                + "\",\"hosId\":\"087202\",\"patvisitId\":\"" + BaseApplication.instance.getUserInfo().patRecord.id + "\"}");
        cards.doRequest();
        Session.settle();
        assertNotNull(Session.find(root(cards), " 已绑定1家医院"));

        CardDetailsActivity self = details(0);
        // After the unbind option in the popup is picked, the list no longer shows the bound
        // count, even though no doRequest is called here.
        self.onClick(0); // the patient's first hospital record
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.type_2_tv).performClick();
        Session.settle();
        assertNull(Session.find(root(cards), " 已绑定1家医院"));
    }
}
