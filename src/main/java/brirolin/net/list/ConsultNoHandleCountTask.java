/*
 * Asks the server for the number of consults not yet handled. initRequest creates a new request
 * and sets none of its fields here. doRequest posts it through ConsultApi.countNoHandle and
 * returns the response's obj as the result.
 */
package brirolin.net.list;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.cons.ConsultNohandleCountReq;
import brirolin.net.res.cons.ConsultNoHandleCount;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultNoHandleCountTask extends ApiRequest {

    private ConsultNohandleCountReq request;


    public ConsultNoHandleCountTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        request = new ConsultNohandleCountReq();
        setRequest(request);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).countNoHandle(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ConsultNoHandleCount>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ConsultNoHandleCount>> response) {
                        return response.body().obj;
                    }
                });
    }
}
