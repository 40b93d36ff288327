/*
 * Boots the app under Robolectric in one JUnit method and reports which page it ends on.
 * Session.start runs first. Then either the chain of activities the launcher starts is followed,
 * or one page named by host.page is built. The main looper is settled, and the final page's class,
 * visible texts and latest toast are printed. The server is stopped in the finally block, even
 * when building an activity throws.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.activity.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/**
 * Runs the app in Robolectric, its host here (not a test: run it by name, see README). It starts
 * the stand-in server, boots MainApplication, starts the manifest's launcher, follows the pages it
 * opens and prints the page that shows with its visible texts. -Dhost.page=NAME starts the page of
 * that name (MainApplication.classFor) instead, behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Session.start has to come before any activity is built: it resets statics left from an
        // earlier application and sets the server address the app is pointed at.
        HospitalServer server = Session.start();
        try {
            String page = System.getProperty("host.page");
            Activity shown;
            // An absent or empty host.page selects the launcher path. Any other value is looked up
            // as a page name.
            if (page == null || page.isEmpty()) {
                // Only create() runs on the launcher, so just its onCreate happens before the loop
                // reads the starts it queued.
                shown = Robolectric.buildActivity(LaunchActivity.class).create().get();
                Intent next;
                // Each pass takes and removes the next intent the application recorded as started,
                // then builds that page with it. The last page built is the one printed.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    // Building with the intent hands the page its extras. setup() runs it through
                    // create, start and resume, and makes it visible.
                    shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
                    settle();
                }
            } else {
                // asSubclass throws ClassCastException when the name maps to a class that is not
                // an Activity.
                Class<?> cls = BaseApplication.instance.classFor(page);
                shown = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
            }
            // A final settle lets the last page's requests answer before its texts are read.
            settle();
            print(shown);
        } finally {
            server.stop();
        }
    }

    /**
     * Resolves the intent's explicit component class by name. An intent without a component would
     * fail with a NullPointerException here.
     */
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Lets the page's requests answer and its delayed steps run (the splash waits 1 s). */
    private static void settle() throws InterruptedException {
        // 30 rounds of 50 ms advance the looper clock by 1.5 s, which covers the splash's 1 s
        // delay. The real sleeps give the server time to answer between rounds.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // A page that has already called finish is marked as finishing, so a page that closes
        // itself is visible in the output.
        System.out.println("[host] page: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("[host] texts: " + texts);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[host] toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE hides its whole subtree, and
     * empty TextViews add nothing. Buttons and EditTexts are TextViews, so their texts are
     * collected too.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
