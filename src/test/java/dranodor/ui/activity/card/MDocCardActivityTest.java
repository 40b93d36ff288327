/*
 * Opens doctor d1's card against a fresh HospitalServer stub and exercises its actions. The
 * department and an article load. A follow is followed by a second tap that asks before
 * unfollowing. The test then opens the reviews page, starts a consultation and shares through the
 * dialog. A second test calls DocAttentionTask directly to pin the server's answers to following
 * the same doctor twice. The card takes the doctor id from the arg0 extra, and Session.settle
 * follows each step that waits on the server.
 */
package dranodor.ui.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.jalvalio.net.listener.ResultCallback;

import dranodor.AppResources;
import dranodor.R;
import dranodor.net.manager.docs.DocAttentionTask;
import dranodor.ui.activity.DocEvaluatesActivity;
import host.Session;
import stubs.server.HospitalServer;

/** G2: a doctor's card: profile, articles, follow and unfollow, reviews, consult and share. */
@RunWith(RobolectricTestRunner.class)
public class MDocCardActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MDocCardActivity open() {
        // The card reads the doctor id from the arg0 extra.
        Intent intent = new Intent().putExtra("arg0", "d1");
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class, intent).setup().get();
        // Settling lets the card's first requests finish, so callers see the loaded profile.
        Session.settle();
        return card;
    }

    @Test
    public void theCardFollowsReviewsConsultsAndShares() {
        Session.logIn(server, "13900000017");
        MDocCardActivity card = open();
        View root = card.getWindow().getDecorView();
        assertNotNull(Session.find(root, "心血管内科"));
        assertNotNull("an article of the doctor", Session.find(root, "高血压患者的日常饮食"));

        // The first tap follows. Settling lets the server's answer reach the card, so the second
        // tap is taken as an unfollow.
        card.findViewById(AppResources.Id.doc_card_focus_tv).performClick();
        Session.settle();
        card.findViewById(AppResources.Id.doc_card_focus_tv).performClick();
        // The unfollow is not sent at once; a confirmation dialog opens and is left open here.
        Dialog unfollow = ShadowDialog.getLatestDialog();
        assertNotNull("a followed doctor asks before unfollowing",
                Session.find(unfollow.getWindow().getDecorView(), "取消关注后你无法再收到医生的停诊通知 、精选文章..."));

        // The reviews link only starts an Intent; the page is then built from it by hand.
        card.findViewById(AppResources.Id.mdoc_doc_grade_more_ll).performClick();
        Intent reviews = shadowOf(card).getNextStartedActivity();
        assertEquals(DocEvaluatesActivity.class.getName(), reviews.getComponent().getClassName());
        DocEvaluatesActivity page = Robolectric.buildActivity(DocEvaluatesActivity.class, reviews).setup().get();
        Session.settle();
        assertNotNull(Session.find(page.getWindow().getDecorView(), "回复很及时，讲得很清楚。"));

        card.findViewById(AppResources.Id.consult_tv).performClick();
        assertEquals(MConsultingApplyActivity.class.getName(),
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        card.findViewById(AppResources.Id.doc_card_share_tv).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(Session.find(share.getWindow().getDecorView(), "张明"));
        // Choosing a share target must close the dialog.
        share.findViewById(R.id.share_wx_friend_tv).performClick();
        assertTrue(!share.isShowing());
    }

    @Test
    public void aDoctorIsFollowedOnce() {
        Session.logIn(server, "13900000018");
        // A one-element array lets the anonymous callback hand its answer back to the test.
        final String[] answer = new String[1];
        DocAttentionTask task = new DocAttentionTask(new ResultCallback() {
            @Override
            public void onBack(int what, Object obj, String msg, String other) {
                // The code and the message are joined, so one comparison checks both.
                answer[0] = what + " " + msg;
            }

            @Override
            public void onBackProgress(int type, String tag, String url, long doneSize, long allSize) {
            }
        });
        // followDoctor only sets what to send and request sends it, so the same task can be sent
        // twice.
        task.followDoctor("d1");
        task.request();
        Session.settle();
        assertEquals("800 成功", answer[0]);
        task.request();
        Session.settle();
        // The same follow sent again gives 801 instead of 800: the server keeps the follow for
        // this account and refuses a duplicate.
        assertEquals("801 您已关注该医生", answer[0]);
    }
}
