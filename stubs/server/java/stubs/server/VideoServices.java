package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in hospital server: the video room's signature (the real server signs the user for the
 * video cloud; here the stand-in signs with a key it makes at each start).
 */
public class VideoServices {

    private static final byte[] KEY = new SecureRandom().generateSeed(32);

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.tencent.video.sign", VideoServices::sign);
    }

    /** MBaseReq with the token: the logged-in user's signature, good for a day (obj, a string). */
    static Answer sign(Request r) {
        String payload = r.user().id + ":" + (System.currentTimeMillis() / 1000 + 24 * 3600);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            byte[] sign = mac.doFinal(payload.getBytes(StandardCharsets.UTF_8));
            return Answer.obj(Base64.getUrlEncoder().withoutPadding().encodeToString(
                    (payload + ":" + Base64.getEncoder().encodeToString(sign)).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
