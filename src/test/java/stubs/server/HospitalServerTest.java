package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in hospital server over HTTP, as the app calls it. */
public class HospitalServerTest {
    private static HospitalServer server;

    @BeforeClass
    public static void start() {
        server = HospitalServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** POSTs {service, field: value ...} to the base URL. */
    private static JsonNode call(String service, String... fields) throws Exception {
        ObjectNode body = Store.JSON.createObjectNode().put("service", service);
        for (int i = 0; i < fields.length; i += 2) {
            body.put(fields[i], fields[i + 1]);
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl()))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return Store.JSON.readTree(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    private static String registerCode(String mobile) throws Exception {
        JsonNode sent = call("smarthos.captcha.pat.register", "mobile", mobile);
        assertTrue(sent.path("succ").asBoolean());
        return sent.path("obj").path("cid").asText();
    }

    @Test
    public void loginAfterRegisterTakesOnlyTheRightPassword() throws Exception {
        String cid = registerCode("13900000001");
        String code = server.captchaSentTo("13900000001");
        assertTrue(call("smarthos.captcha.check", "cid", cid, "captcha", code).path("succ").asBoolean());
        JsonNode registered = call("smarthos.user.pat.register", "phone", "13900000001", "cid", cid, "captcha", code,
                "patPassword", "e10adc3949ba59abbe56e057f20f883e", "patName", "张三", "patIdcard", "330106199001021234");
        assertTrue(registered.path("token").asText().length() > 0);
        assertEquals("M", registered.path("obj").path("pat").path("patGender").asText());

        JsonNode right = call("smarthos.user.pat.login", "patMobile", "13900000001",
                "patPassword", "e10adc3949ba59abbe56e057f20f883e");
        assertTrue(right.path("succ").asBoolean());
        assertEquals("13900000001", right.path("obj").path("patPrivate").path("patMobile").asText());
        JsonNode wrong = call("smarthos.user.pat.login", "patMobile", "13900000001", "patPassword", "123456");
        assertFalse(wrong.path("succ").asBoolean());
        assertEquals("12020117", call("smarthos.user.pat.login", "patMobile", "13900000002",
                "patPassword", "e10adc3949ba59abbe56e057f20f883e").path("code").asText());

        // the token of the login opens the user's services until logout, then answers token expiry
        String token = right.path("token").asText();
        assertNotEquals(registered.path("token").asText(), token);
        assertEquals("张三", call("smarthos.user.pat.get", "token", token).path("obj").path("pat").path("patName").asText());
        assertTrue(call("smarthos.user.pat.exit", "token", token).path("succ").asBoolean());
        assertEquals(Failure.TOKEN_EXPIRED, call("smarthos.user.pat.get", "token", token).path("code").asText());
    }

    @Test
    public void aCaptchaThatWasNotIssuedIsRefused() throws Exception {
        assertFalse(call("smarthos.captcha.check", "cid", "cid999", "captcha", "123456").path("succ").asBoolean());
        String cid = registerCode("13900000003");
        String code = server.captchaSentTo("13900000003");
        String other = code.equals("000000") ? "111111" : "000000";
        assertFalse(call("smarthos.user.pat.register", "phone", "13900000003", "cid", cid, "captcha", other,
                "patPassword", "x").path("succ").asBoolean());
        // a code is for the phone it was sent to
        assertFalse(call("smarthos.user.pat.register", "phone", "13900000004", "cid", cid, "captcha", code,
                "patPassword", "x").path("succ").asBoolean());
    }

    @Test
    public void aListAnswersThePageAskedFor() throws Exception {
        JsonNode second = call("smarthos.user.doc.search", "page", "2", "limit", "2");
        assertEquals(2, second.path("list").size());
        assertEquals("d3", second.path("list").get(0).path("id").asText());
        JsonNode page = second.path("page");
        assertEquals(2, page.path("pageNum").asInt());
        assertEquals(5, page.path("total").asInt());
        assertEquals(3, page.path("pages").asInt());
        assertEquals(1, call("smarthos.user.doc.search", "page", "3", "limit", "2").path("list").size());
        JsonNode nurses = call("smarthos.user.doc.search", "keyWord", "内科", "subDocType", "NURSE");
        assertEquals(1, nurses.path("page").path("total").asInt());
    }
}
