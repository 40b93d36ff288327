/*
 * Keeps one Retrofit call and delivers its answer through the ObjectCallback logic in one of two
 * ways. start() lets Retrofit run it asynchronously. execute(tag) runs it blocking on a pooled
 * worker and posts the result back to the main thread. Either way onResponse or onFailure runs on
 * the main thread, as with the callback executor ApiRequest installs. A Retrofit Call can be run
 * only once, so each instance is meant for one start or one execute.
 */
package modulebase.net.common;

import android.os.Handler;
import android.os.Looper;

import com.jalvalio.executor.ThreadPoolManager;

import java.io.IOException;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An ObjectCallback that holds its call: start() enqueues it, execute(tag) runs it in the thread
 * pool under the task id (so it can be looked up and cancelled) and answers on the main thread.
 */
public class CaptchaCallback<T> extends ObjectCallback<T> {
    /**
     * The call that both start and execute run and that is handed back to onResponse and
     * onFailure.
     */
    private Call<T> call;
    /**
     * Passed to the thread pool with the task in execute, so it must be set through setTaskId
     * before execute is called.
     */
    private String taskId;

    public CaptchaCallback(ApiRequest request, Call<T> call) {
        // The body and the tag default to null and "", so onBack gets an empty tag unless execute
        // supplies one.
        this(request, call, null, "");
    }

    public CaptchaCallback(ApiRequest request, Call<T> call, MBaseReq req) {
        this(request, call, req, "");
    }

    public CaptchaCallback(ApiRequest request, Call<T> call, MBaseReq req, String tag) {
        super(request, req, tag);
        this.call = call;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void start() {
        // Retrofit runs the call on its own threads and calls this object back, through whatever
        // callback executor the call's Retrofit has.
        call.enqueue(this);
    }

    public void execute(String tag) {
        // Overwrites the constructor's tag, so the tag passed here is the one onBack receives.
        this.tag = tag;
        // Created on the calling thread but bound to the main looper, so the posts below always
        // land on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolManager.getInstance().submit(taskId, new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the worker thread until the server answers or the connection fails.
                    final Response<T> response = call.execute();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reuses ObjectCallback's handling, so the listener sees the same
                            // codes as with start().
                            onResponse(call, response);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only an IOException from execute reaches this path; a cancelled call
                            // is then dropped silently by onFailure.
                            onFailure(call, e);
                        }
                    });
                }
            }
        });
    }
}
