/*
 * Checks how a finished request is reported to a ResultCallback: the what code, the result object,
 * the message, and the tag passed to request. Each test points hospital.api.url at a fresh
 * HospitalServer and sends real requests through CaptchaRequest or PushIdTask. It then polls the
 * main looper until Answer records a non-zero what. The cases are success, a refused code, an
 * unknown phone, an expired token, and a port with nothing listening.
 */
package modulebase.net.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvalio.net.listener.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import modulebase.net.code.CaptchaRequest;
import modulebase.net.config.ApiConfig;
import modulebase.net.pushid.PushIdTask;
import modulebase.net.res.code.CaptchaVo;
import modulebase.ui.activity.BaseApplication;
import stubs.server.HospitalServer;

/**
 * Requests through the real ApiRequest and ObjectCallback against the stand-in server: what
 * reaches onBack for a success, a refusal, an expired login and a call that cannot connect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ObjectCallbackTest {
    private HospitalServer server;
    /**
     * Answer keeps only the latest call, so tests set what back to 0 before sending a second
     * request.
     */
    private Answer answer;

    /**
     * Records the last onBack arguments; what stays 0 until an answer arrives, which is the
     * condition awaitAnswer waits on. StringApiRequestTest reuses this class.
     */
    static class Answer implements ResultCallback {
        int what;
        Object obj;
        String msg;
        String tag;

        @Override
        public void onBack(int what, Object obj, String msg, String tag) {
            this.what = what;
            this.obj = obj;
            this.msg = msg;
            this.tag = tag;
        }

        /**
         * Progress is not checked by these tests.
         */
        @Override
        public void onBackProgress(int type, String tag, String url, long doneSize, long allSize) {
        }
    }

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        System.setProperty("hospital.api.url", server.baseUrl());
        answer = new Answer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that the property does not point later tests at a stopped server.
        System.clearProperty("hospital.api.url");
    }

    /** Runs the main looper until the answer has come back from OkHttp's thread. */
    private Answer awaitAnswer() throws InterruptedException {
        // Up to 500 rounds of 10 ms, five seconds; it returns whatever was recorded even if
        // nothing came, so a timeout shows up as what 0 in the assertions.
        for (int i = 0; i < 500 && answer.what == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void successHandsTheResultAndTheTagToOnBack() throws Exception {
        CaptchaRequest request = new CaptchaRequest(answer);
        // sendCaptcha fills the request, and request then sends it with the tag, which comes back
        // unchanged in onBack.
        request.sendCaptcha("13900000009", "1");
        request.request("1");
        awaitAnswer();
        assertEquals(600, answer.what);
        assertEquals("1", answer.tag);
        // The cid from the first answer is needed to check the code the server recorded for that
        // phone.
        String cid = ((CaptchaVo) answer.obj).cid;

        // Reset so that awaitAnswer waits for the second answer instead of returning the first at
        // once.
        answer.what = 0;
        request.checkCaptcha(server.captchaSentTo("13900000009"), cid);
        request.request("2");
        assertEquals(600, awaitAnswer().what);
        assertEquals("2", answer.tag);
    }

    @Test
    public void refusalGivesTheFailureCodeFromTheAnswersCodeAndItsMessage() throws Exception {
        CaptchaRequest request = new CaptchaRequest(answer);
        // An unknown cid makes the server refuse; the failure carries no object, only the server's
        // message.
        request.checkCaptcha("000000", "no-such-cid");
        request.request("2");
        awaitAnswer();
        assertEquals(601, answer.what);
        assertNull(answer.obj);
        assertEquals("验证码错误或已失效", answer.msg);

        // The answer's code reaches the failure hook: an unknown phone is told apart as 602.
        answer.what = 0;
        request.sendCaptcha("13900000008", "3");
        request.request("1");
        assertEquals(602, awaitAnswer().what);
        assertEquals("该手机号没有注册", answer.msg);
    }

    @Test
    public void expiredLoginClearsTheToken() throws Exception {
        // A token set before the call; the 301 answer comes with the token emptied.
        ApiConfig.setToken("stale-token");
        new PushIdTask(answer).updateDeviceId("client-1");
        awaitAnswer();
        assertEquals(301, answer.what);
        assertEquals("", ApiConfig.getToken());
    }

    @Test
    public void callThatCannotConnectGivesTheFailureCodeAndANetworkMessage() throws Exception {
        int port;
        // Binding port 0 and closing the socket gives a free port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("hospital.api.url", "http://localhost:" + port);
        CaptchaRequest request = new CaptchaRequest(answer);
        request.sendCaptcha("13900000009", "1");
        request.request("1");
        awaitAnswer();
        assertEquals(601, answer.what);
        assertEquals("网络连接失败", answer.msg);
        // The tag is returned even when the call never reached a server.
        assertEquals("1", answer.tag);
    }
}
