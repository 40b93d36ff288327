/*
 * Exercises the knowledge-audio screens against a per-test HospitalServer with a logged-in user,
 * on a tall 1200dp screen so more list rows are laid out at once. ShadowMediaPlayer learns the
 * audio file's length before any player is created. The test plays and likes an audio on the plate
 * list, searches by a word, and checks that one doctor's list shows the counted play and like.
 * Finally it opens the audio's own page and plays it there.
 */
package dranodor.ui.activity.know;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import dranodor.AppResources;
import host.Session;
import stubs.server.HospitalServer;

/** G5: knowledge audio: the plates, playing (a read) and a like, a search, one doctor's audios, an audio's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MDocKnowPlateActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // Robolectric's media player only accepts data sources registered this way. MediaInfo
        // gives a 180000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/kn1/kn1.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void playLikeSearchAndOneDoctorsAudios() {
        Session.logIn(server, "13900000020");
        MDocKnowPlateActivity plate = Robolectric.buildActivity(MDocKnowPlateActivity.class).setup().get();
        Session.settle();
        View root = plate.getWindow().getDecorView();
        View title = Session.find(root, "血压怎么量才准");
        assertNotNull(Session.find(root, "幽门螺杆菌要不要治"));
        View row = (View) title.getParent();
        // Climbs from the title until an ancestor holds the play control, which is the audio's row
        // however deep the title is nested.
        while (row.findViewById(AppResources.Id.mag_voice_il) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(AppResources.Id.mag_voice_il).performClick();
        Session.settle();
        assertNotNull(Session.find(root, "正在播放"));
        // The like goes to the same row whose audio is playing.
        row.findViewById(AppResources.Id.msg_praise_tv).performClick();
        Session.settle();

        plate.findViewById(AppResources.Id.know_search_rl).performClick();
        Intent search = shadowOf(plate).getNextStartedActivity();
        MDocKnowSearchActivity searching = Robolectric.buildActivity(MDocKnowSearchActivity.class, search).setup().get();
        ((EditText) searching.findViewById(AppResources.Id.compile_et)).setText("幽门");
        Session.settle();
        RecyclerView found = searching.findViewById(AppResources.Id.doc_list_rv);
        assertNotNull(Session.find(found, "幽门螺杆菌要不要治"));
        // Only audios matching the word remain, so the blood-pressure title must be absent.
        assertNull(Session.find(found, "血压怎么量才准"));

        Intent doctor = new Intent().putExtra("arg0", "d1");
        MDocKnowsActivity audios = Robolectric.buildActivity(MDocKnowsActivity.class, doctor).setup().get();
        Session.settle();
        View list = audios.findViewById(AppResources.Id.rc);
        // Doctor d1's list does not include this audio.
        assertNull(Session.find(list, "幽门螺杆菌要不要治"));
        assertNotNull("the play counted", Session.find(list, "收听 201"));
        assertNotNull("the like counted", Session.find(list, "19"));

        // the audio's own page, opened from the list while it plays there, plays it
        View item = row;
        // Climbs to the RecyclerView's direct child, the item view that carries the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The detail screen is built from the intent the plate activity started on that item
        // click.
        MDocKnowDetailActivity detail = Robolectric.buildActivity(MDocKnowDetailActivity.class,
                shadowOf(plate).getNextStartedActivity()).setup().get();
        Session.settle();
        View page = detail.getWindow().getDecorView();
        assertNotNull(Session.find(page, "家庭测血压的要点"));
        detail.findViewById(AppResources.Id.mag_voice_il).performClick();
        Session.settle();
        assertNotNull(Session.find(page, "正在播放"));
    }
}
