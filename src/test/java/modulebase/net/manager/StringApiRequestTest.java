/*
 * Verifies that a paged list request takes its next page number from the previous answer. A JDK
 * HttpServer on a free loopback port reads the page field from each JSON request body and logs it
 * in asked. It replies with an empty list whose page block gives that page as pageNum, out of 3
 * pages. The send helper resets the shared Answer, sends the DocSearchRequest and polls the main
 * looper until onBack fires. The requests therefore run strictly one after another, and asked
 * holds them in order.
 */
package modulebase.net.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import modulebase.ui.activity.BaseApplication;
import mroom.net.docsearch.DocSearchRequest;

/**
 * Paging of a list request (mroom's doctor search) against a server that answers page N of 3:
 * each answer's page makes the next request ask for the page after it; resetPage starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StringApiRequestTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read only after every request has been answered.
     */
    private final List<Integer> asked = new ArrayList<>();
    private final ObjectCallbackTest.Answer answer = new ObjectCallbackTest.Answer();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Jackson's path and asInt give 0 when the field is absent instead of throwing, so
                // a request without page would be logged as 0.
                int page = new ObjectMapper().readTree(exchange.getRequestBody()).path("page").asInt();
                asked.add(page);
                // Echoing the asked page with pages fixed at 3 makes page 3 the last: asked 2
                // gives pageNum 2 of 3, so hasNextPage stays true.
                byte[] body = ("{\"code\":\"0\",\"succ\":true,\"list\":[],\"page\":{\"pageNum\":" + page
                        + ",\"pages\":3}}").getBytes(StandardCharsets.UTF_8);
                // The exact length is sent so the client reads the whole body.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // The base address keeps its trailing slash.
        System.setProperty("hospital.api.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("hospital.api.url");
    }

    private void send(DocSearchRequest request) throws InterruptedException {
        // Reset first so that the loop waits for this request's answer and not the last one.
        answer.what = 0;
        request.request();
        for (int i = 0; i < 500 && answer.what == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachAnswerMakesTheNextRequestAskForTheFollowingPage() throws Exception {
        DocSearchRequest request = new DocSearchRequest(answer);
        // resetPage before the first send makes the first request ask for page 1.
        request.resetPage();
        send(request);
        assertTrue(request.isFirstPage());
        assertTrue(request.hasNextPage());
        send(request);
        // The third answer is pageNum 3 of 3: not the first page, and no next one.
        send(request);
        assertFalse(request.isFirstPage());
        assertFalse(request.hasNextPage());

        request.resetPage();
        send(request);
        assertTrue(request.isFirstPage());
        // The server saw pages 1, 2 and 3, then 1 again after the reset.
        assertEquals("[1, 2, 3, 1]", asked.toString());
    }
}
