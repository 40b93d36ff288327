package mhos.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import mhos.AppResources;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import stubs.server.HospitalServer;

/** E1: hospital, department, doctor, schedule and time to the confirmation of the booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        Session.logIn(server, "13900000014");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Session.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void bookADoctorInAdvance() {
        Intent start = new Intent().putExtra("arg0", "3");
        Activity hospitals = Robolectric.buildActivity(HospitaOptionlActivity.class,
                start.setClassName("com.hospital.patients", HospitaOptionlActivity.class.getName())).setup().get();
        Session.settle();
        click((ListView) hospitals.findViewById(AppResources.IdRes.lv), 0);
        Activity depts = next(hospitals);
        click((ListView) depts.findViewById(mhos.R.id.items_lv), 0);
        Activity docs = next(depts);
        ListView doctors = (ListView) docs.findViewById(mhos.R.id.lv);
        Session.settle();
        assertNotNull(Session.find(docs.getWindow().getDecorView(), "张明"));
        click(doctors, 1 + doctors.getHeaderViewsCount());
        Activity doc = next(docs);
        ExpandableListView schemes = (ExpandableListView) doc.findViewById(mhos.R.id.expandable_view);
        schemes.performItemClick(null, 1, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click((ListView) popup.getContentView().findViewById(AppResources.IdRes.time_lv), 0);
        Activity confirm = next(doc);
        assertEquals(HosRegisterConfirmActivity.class, confirm.getClass());
    }
}
