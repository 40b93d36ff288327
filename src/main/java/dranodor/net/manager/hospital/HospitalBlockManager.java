/*
 * Fetches the blocks of one hospital. initRequest creates a fresh HospitalBlockReq and
 * setBookHosId fills in the hospital id. doRequest then posts the request through HospitalApi and
 * hands the response's list to the callback, with success tag 1 and failure tag 2.
 */
package dranodor.net.manager.hospital;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalBlockReq;
import dranodor.net.res.hos.HospitalBlockRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalBlockManager extends ApiRequest {
    private HospitalBlockReq blockReq;

    public HospitalBlockManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Because each initRequest creates a new request object, setBookHosId must be called after
        // it, and any id set earlier is lost.
        blockReq = new HospitalBlockReq();
        setRequest(blockReq);
    }

    /**
     * Throws NullPointerException if initRequest has not yet created blockReq.
     */
    public void setBookHosId(String hosId) {
        blockReq.bookHosId = hosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String post) {
        retrofit.create(HospitalApi.class).loadBlocks(getHeaders(), blockReq).enqueue(new ObjectCallback<MBaseResultObject<HospitalBlockRes>>(this, blockReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<HospitalBlockRes>> response) {
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int failTag) {
                // The incoming tags are replaced with 1 for success and 2 for failure before being
                // passed to super.
                return super.getSuccessCode(1);
            }

            @Override
            public int onFailure(int errorTag, String message) {
                return super.onFailure(2, message);
            }
        });
    }
}
