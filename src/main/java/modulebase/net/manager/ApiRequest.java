package modulebase.net.manager;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.jalvalio.converter.JacksonConverterFactory;
import com.jalvalio.net.listener.ResultCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import modulebase.net.config.ApiConfig;
import modulebase.net.req.MBaseReq;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Base of the request classes. The constructor builds the body (initRequest); request() puts the
 * login token into it and sends it (doRequest) through Retrofit to the base URL; the ObjectCallback
 * of the call hands the answer to the listener through onBack.
 */
public class ApiRequest {
    private static Retrofit retrofit;
    private ResultCallback callback;
    protected MBaseReq baseReq;
    private Call call;

    public ApiRequest(ResultCallback callback) {
        this.callback = callback;
        initRequest();
    }

    /** Builds the body and hands it to setRequest. */
    protected void initRequest() {
    }

    /** Creates the call on the retrofit and enqueues an ObjectCallback; tag goes back to onBack. */
    protected void doRequest(Retrofit retrofit, String tag) {
    }

    public void setRequest(MBaseReq req) {
        baseReq = req;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    public void request() {
        request("");
    }

    public void request(String tag) {
        if (baseReq != null) {
            baseReq.setToken(ApiConfig.getToken());
        }
        doRequest(getRetrofit(), tag);
    }

    /** The body carries the service and the token, so no header is needed. */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public String getRandom() {
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    /** Four random digits, the end of a made-up phone number. */
    public static String getPhoneSuffix() {
        return String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }

    public void onBack(int what, Object obj, String msg, String tag) {
        if (callback != null) {
            callback.onBack(what, obj, msg, tag);
        }
    }

    private static Retrofit getRetrofit() {
        String url = ApiConfig.getBaseUrl();
        if (retrofit == null || !url.equals(retrofit.baseUrl().toString())) {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            retrofit = new Retrofit.Builder().baseUrl(url).client(new OkHttpClient())
                    .addConverterFactory(JacksonConverterFactory.create(mapper)).build();
        }
        return retrofit;
    }
}
