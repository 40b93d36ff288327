/*
 * Fetches the current area data version as a string for AreaManager. initRequest names the version
 * service, and doRequest posts it through AreaApi. Success reports code 132 with the body's obj
 * cast to String, and failure reports code 133. AreaManager compares that string with the saved
 * version to decide whether the full list must be reloaded.
 */
package modulebase.net.area;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

class AreaVersionTask extends StringApiRequest {

    public AreaVersionTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // A fresh request is built on every init.
        request = new MBaseReq();
        request.service = "smarthos.system.area.list.version";
        setRequest(request);
    }

    private MBaseReq request;

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        Call<MBaseResultObject<String>> call= retrofit.create(AreaApi.class).fetchAreaVersion(getHeaders(),request);
        setCall(call);
        call.enqueue(new ObjectCallback<MBaseResultObject<String>>(this,request) {
            @Override
            public int getSuccessCode(int appCode) {
                // 132 is the code AreaManager reads as the version reply.
                return super.getSuccessCode(132);
            }

            @Override
            public int onFailure(int appCode, String error) {
                // 133 makes AreaManager dispatch 778.
                return super.onFailure(133, error);
            }

            @Override
            public Object getResult(Response<MBaseResultObject<String>> response) {
                MBaseResultObject result=response.body();

                // The raw result is read and cast, and AreaManager turns a null here into "".
                return (String)result.obj;
            }
        });
    }
}
