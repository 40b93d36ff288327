package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hospital.patients.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Date;

import com.library.baseui.util.date.DateUtil;

import maccount.net.res.user.UserPatDTO;
import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.DataStore;
import modulebase.util.PasswordEncoder;
import stubs.server.HospitalServer;

/**
 * What the host does for the app before a test or a try (helper of the tests and AppHost): the
 * stand-in server, the app pointed at it, a user logged in as the login screen does it, and the
 * main looper moved on while requests answer.
 */
public final class Session {

    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Session() {
    }

    /**
     * Starts the stand-in server and points the app at it. Statics that outlive one application
     * start empty; frames come only as the clock moves (the home page's lists scroll by themselves);
     * the push sound is known to Robolectric's MediaPlayer, which plays no unknown source.
     */
    public static HospitalServer start() {
        try {
            Field preferences = DataStore.class.getDeclaredField("sharedPreferences");
            preferences.setAccessible(true);
            preferences.set(null, null);
            Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            // the pages of an earlier test stay subscribed to the default bus
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.yinxiao1657),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        HospitalServer server = HospitalServer.start(Integer.getInteger("hospital.server.port", 0));
        System.setProperty("hospital.api.url", server.baseUrl());
        System.setProperty("hospital.cloudimage.url", server.baseUrl());
        return server;
    }

    /** Registers the phone with the server (password 123456) and logs it in as the login screen does. */
    public static UserPatDTO logIn(HospitalServer server, String mobile) {
        String cid = call(server, "{\"service\":\"smarthos.captcha.pat.register\",\"mobile\":\"" + mobile + "\"}")
                .path("obj").path("cid").asText();
        JsonNode answer = call(server, "{\"service\":\"smarthos.user.pat.register\",\"phone\":\"" + mobile
                + "\",\"cid\":\"" + cid + "\",\"captcha\":\"" + server.captchaSentTo(mobile)
                + "\",\"patName\":\"测试\",\"patIdcard\":\"110101199003070016\",\"patPassword\":\""
                + PasswordEncoder.encode("123456") + "\"}");
        try {
            UserPatDTO dto = JSON.treeToValue(answer.path("obj"), UserPatDTO.class);
            ApiConfig.setToken(answer.path("token").asText());
            dto.setPatIdCard();
            dto.pat.patRecord = dto.userCommonPatVo;
            dto.pat.loginTime = DateUtil.formatDate(new Date(), DateUtil.loginTimeFormat);
            BaseApplication.instance.setUser(dto.pat);
            return dto;
        } catch (Exception e) {
            throw new IllegalStateException(answer.toString(), e);
        }
    }

    /** A call to the server as the app makes it (for what a test sets up beside the job it runs). */
    public static JsonNode call(HospitalServer server, String body) {
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create(server.baseUrl()))
                            .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                    HttpResponse.BodyHandlers.ofString());
            return JSON.readTree(response.body());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page at a web view's address, as a tester opens it; null when the server has none (404). */
    public static String page(String url) {
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create(url)).GET().build(), HttpResponse.BodyHandlers.ofString());
            return response.statusCode() == 200 ? response.body() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the page's requests answer and its delayed steps run. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The visible view under root that shows this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
