/*
 * Exercises push handling in three ways: taps routed through PushReceiveActivity, messages fed
 * straight into PushIntentService, and the notifications those messages post. Login is set either
 * directly through ApiConfig and BaseApplication or through a server session. freshDataStore
 * resets the stored preferences before each test. Started activities are read from the shadow of
 * whichever component issued the start: the receiving activity, the service or the application.
 */
package com.app.ui.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.List;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.launch.LaunchDefaultActivity;
import com.app.ui.activity.push.PushReceiveActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import host.Session;
import stubs.server.HospitalServer;
import brirolin.ui.activity.details.BriroLinDetailsActivity;
import modulebase.net.config.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.DataStore;

/** A4: a push opens the page it names; a logout push for this user ends the login. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** DataStore keeps the preferences of the first application it saw; each test has its own. */
    @Before
    public void freshDataStore() throws Exception {
        // The static field is cleared so DataStore takes the preferences of this test's
        // application on its next use.
        Field preferences = DataStore.class.getDeclaredField("sharedPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /**
     * Marks user u1 as logged in without a server, with a token on ApiConfig and a UserPat on the
     * application. Pushes are compared against that id.
     */
    private static void logIn() {
        UserPat user = new UserPat();
        user.id = "u1";
        user.loginTime = "1";
        ApiConfig.setToken("t1");
        BaseApplication.instance.setUser(user);
    }

    /**
     * Notification intents start from the application context, so their starts land on the
     * application's shadow. Each call consumes one recorded start.
     */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationTapOpensTheConsultItNames() {
        logIn();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PushReceiveActivity.class)
                .putExtra("data", "{\"type\":\"CONSULT_COMPLETE\",\"consultId\":\"c9\",\"userId\":\"u1\"}");
        // create() alone is enough: the activity reads the "data" JSON and starts the consult
        // details page with its consultId.
        PushReceiveActivity activity = Robolectric.buildActivity(PushReceiveActivity.class, tap).create().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BriroLinDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c9", opened.getStringExtra("consultId"));
    }

    @Test
    public void notificationTapWithoutLoginStartsTheSplash() {
        // With no token, the same tap starts the splash screen instead of the named page.
        ApiConfig.setToken(null);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PushReceiveActivity.class)
                .putExtra("data", "{\"type\":\"CONSULT_COMPLETE\",\"consultId\":\"c9\"}");
        Robolectric.buildActivity(PushReceiveActivity.class, tap).create();
        assertEquals(LaunchDefaultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutPushForThisUserLogsOutAndOthersAreIgnored() {
        logIn();
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // A logout for another user id starts nothing. The logout for u1 starts MainActivity with
        // arg0 "2" and ends the login.
        service.onReceiveMessageData(service, new GTTransmitMessage(
                "{\"type\":\"USER_LOGOUT\",\"userId\":\"someone-else\"}".getBytes()));
        assertNull(shadowOf(service).peekNextStartedActivity());

        service.onReceiveMessageData(service, new GTTransmitMessage(
                "{\"type\":\"USER_LOGOUT\",\"userId\":\"u1\",\"alertBody\":\"已在其他设备登录\"}".getBytes()));
        Intent main = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("arg0"));
        assertFalse(BaseApplication.instance.isLogin());
    }

    private static void push(PushIntentService service, String json) {
        service.onReceiveMessageData(service, new GTTransmitMessage(json.getBytes()));
    }

    /**
     * Fires the notification's PendingIntent and returns the start it caused, so each notification
     * is matched to the intent it carries.
     */
    private static Intent tap(android.app.Notification notification) throws Exception {
        notification.contentIntent.send();
        return nextStarted();
    }

    @Test
    public void eachNotificationOpensItsOwnConsultAndTheNursingOrder() throws Exception {
        HospitalServer server = Session.start();
        try {
            String user = Session.logIn(server, "13900000002").pat.id;
            // a page shows, so each push also sounds
            Robolectric.buildActivity(MainActivity.class).setup();
            Session.settle();
            // Drops the start issued by the main screen, so later reads see only the starts caused
            // by taps.
            nextStarted();
            PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
            push(service, "{\"type\":\"CONSULT_REPLY\",\"consultId\":\"c1\",\"userId\":\"" + user + "\"}");
            push(service, "{\"type\":\"CONSULT_REPLY\",\"consultId\":\"c2\",\"userId\":\"" + user + "\"}");
            push(service, "{\"type\":\"NURSE_ARRANGE\",\"appointmentId\":\"n7\",\"serveTitle\":\"上门护理\",\"userId\":\"" + user + "\"}");
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            List<android.app.Notification> shown = shadowOf(manager).getAllNotifications();
            // Three messages must give three separate notifications, each keeping its own intent:
            // two consults and one nursing order.
            assertEquals(3, shown.size());

            assertEquals("c1", tap(shown.get(0)).getStringExtra("consultId"));
            assertEquals("c2", tap(shown.get(1)).getStringExtra("consultId"));
            Intent nursing = tap(shown.get(2));
            assertEquals(NursingOrderDetailsActivity.class.getName(), nursing.getComponent().getClassName());
            assertEquals("n7", nursing.getStringExtra("netOrderId"));
            NursingOrderDetailsActivity details = Robolectric.buildActivity(NursingOrderDetailsActivity.class, nursing).create().get();
            // orderId is private, so reflection checks that the details page took n7 from the
            // netOrderId extra.
            Field orderId = NursingOrderDetailsActivity.class.getDeclaredField("orderId");
            orderId.setAccessible(true);
            assertEquals("n7", orderId.get(details));
            assertNotNull(Session.find(details.getWindow().getDecorView(), "上门护理"));
        } finally {
            // Stopped in finally because this test starts its own server.
            server.stop();
        }
    }
}
