/*
 * Fetches the full area list for AreaManager. initRequest builds a request naming the area list
 * service, and doRequest posts it through AreaApi. Success is reported with code 122 and the
 * body's obj, and failure with code 123. AreaManager's callback turns those codes into saving the
 * provinces or reporting 778.
 */
package modulebase.net.area;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.area.MBAreaResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

class AreaThirdTask extends ApiRequest {


    public AreaThirdTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // A fresh request is built on every init, so no earlier field values carry over.
        request = new MBaseReq();
        request.service = "smarthos.system.area.list.third";
        setRequest(request);
    }

    private MBaseReq request;

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        Call<MBAreaResultObject> call= retrofit.create(AreaApi.class).fetchThirdAreas(getHeaders(),request);
        // The call is handed to the base class before it is enqueued.
        setCall(call);
        call.enqueue(new ObjectCallback<MBAreaResultObject>(this,request) {
            @Override
            public int getSuccessCode(int appCode) {
                // The incoming code is ignored; 122 is the code AreaManager treats as a province
                // list.
                return super.getSuccessCode(122);
            }

            @Override
            public int onFailure(int appCode, String error) {
                // 123 is the code AreaManager turns into a 778 failure.
                return super.onFailure(123, error);
            }

            @Override
            public Object getResult(Response<MBAreaResultObject> response) {
                MBAreaResultObject result=response.body();

                return result.obj;
            }
        });
    }
}
