/*
 * Checks the multipart upload of a picked image against a HospitalServer. upload builds a
 * FileUploadTask whose callback records the code and the result, sets the file and usePatImage,
 * sends the task, and pumps the main looper until the code is non-zero. A non-empty file comes
 * back as 800 with an address ending in its name; an empty file comes back as 801.
 */
package modulebase.net.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvalio.net.listener.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import modulebase.net.res.loading.AttaRes;
import stubs.server.HospitalServer;

/** A7: a picked photo is uploaded as a multipart call and comes back with its address. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTaskTest {

    private HospitalServer server;
    private int what;
    private Object answer;

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        System.setProperty("hospital.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call makes a new task and clears what, so the second upload's code cannot be mistaken
     * for the first.
     */
    private void upload(File file) throws InterruptedException {
        what = 0;
        FileUploadTask task = new FileUploadTask(new ResultCallback() {
            @Override
            public void onBack(int w, Object obj, String msg, String other) {
                what = w;
                answer = obj;
            }

            @Override
            public void onBackProgress(int type, String tag, String url, long done, long all) {
            }
        });
        task.setFile(file);
        task.usePatImage();
        task.request();
        // Up to 80 rounds of 25 ms, two seconds, for the callback to arrive on the main looper.
        for (int i = 0; i < 80 && what == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photoUploadsAndAnEmptyFileIsRefused() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Five bytes are written so the file is not empty, unlike the second case.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        upload(photo);
        assertEquals(800, what);
        assertTrue(((AttaRes) answer).attaFileUrl.endsWith("/head.jpg"));

        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        // A zero-length file is refused with 801.
        empty.createNewFile();
        upload(empty);
        assertEquals(801, what);
    }
}
