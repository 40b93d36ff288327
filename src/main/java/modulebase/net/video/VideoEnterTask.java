/*
 * Asks the server to enter a video session and returns its VideoInfo. initRequest creates the
 * request once and registers it. setVideoId or setConsultId then fills an id and picks the
 * service. doRequest posts the request through VideoApi with an ObjectCallback that hands back the
 * obj payload and fixed result codes.
 */
package modulebase.net.video;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.video.EnterVideoReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.video.VideoInfo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoEnterTask extends ApiRequest {

    /**
     * Public and kept across initRequest runs, so ids set earlier stay until they are overwritten.
     */
    public EnterVideoReq enterVideoReq;

    public VideoEnterTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        if (enterVideoReq == null) {
            enterVideoReq = new EnterVideoReq();
        }
        setRequest(enterVideoReq);
    }

    /**
     * Switches to the outpatient video service. Whichever setter runs last decides the service,
     * and the other id field keeps any earlier value.
     */
    public void setVideoId(String videoId) {
        enterVideoReq.id = videoId;
        enterVideoReq.service = "smarthos.online.outpatient.intovideo";
    }

    /**
     * Stores the consult id and switches to the consult video service.
     */
    public void setConsultId(String consultId) {
        enterVideoReq.consultId = consultId;
        enterVideoReq.service = "smarthos.consult.intovideo";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        Call<MBaseResultObject<VideoInfo>> call = retrofit.create(VideoApi.class).enterVideo(getHeaders(), enterVideoReq);
        // Enqueued asynchronously; the callback is given the task, the request and the url.
        call.enqueue(new ObjectCallback<MBaseResultObject<VideoInfo>>(VideoEnterTask.this, enterVideoReq, url) {
            @Override
            public Object getResult(Response<MBaseResultObject<VideoInfo>> response) {
                // Only the obj payload, a VideoInfo, becomes the result.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int code) {
                // Ignores the incoming code and always returns 54564.
                return 54564;
            }

            @Override
            public int onFailure(int code, String msg) {
                // Ignores code and msg and returns 69777 for every failure.
                return 69777;
            }
        });
    }
}
