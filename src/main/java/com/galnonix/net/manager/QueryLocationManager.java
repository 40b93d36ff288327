/*
 * Fetches the latest point of one entity over HTTP and hands the raw JSON text back through a
 * ResultCallback on the main thread. Set the entity name, then call request. The call is
 * asynchronous, and every outcome (network failure, error status or missing body) ends in exactly
 * one onBack through answer.
 */
package com.galnonix.net.manager;

import android.os.Handler;
import android.os.Looper;

import com.jalvalio.net.listener.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the map track service for the latest point of a tracked entity (the nurse of an order).
 * The service's address is the setting hospital.track.url. The answer's JSON goes back as what
 * 100, a failure as 101 with its message.
 */
public class QueryLocationManager {

    /**
     * One client is shared by all instances, so its connection pool and threads are reused across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final ResultCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String entityName;

    public QueryLocationManager(ResultCallback callback) {
        this.callback = callback;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void request() {
        // The property is read on each call, so a changed value takes effect on the next request.
        // HttpUrl.get throws on a malformed value before anything is enqueued.
        String base = System.getProperty("hospital.track.url", "http://localhost:8080/track/");
        // A null name is sent as an empty entity_name parameter rather than left out.
        HttpUrl url = HttpUrl.get(base).newBuilder().addPathSegment("getlatestpoint")
                .addQueryParameter("entity_name", entityName == null ? "" : entityName).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(101, null, "获取位置失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread; only the finished text crosses
                // to the main thread.
                String body = response.body() == null ? null : response.body().string();
                if (response.isSuccessful() && body != null) {
                    answer(100, body, "");
                } else {
                    answer(101, null, "获取位置失败");
                }
            }
        });
    }

    private void answer(final int what, final Object obj, final String msg) {
        // Posting to the main looper lets callers update views inside onBack.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBack(what, obj, msg, "");
            }
        });
    }
}
