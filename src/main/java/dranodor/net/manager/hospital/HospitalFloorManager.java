/*
 * Fetches the floors of one building. initRequest creates a fresh HospitalFloor request and
 * setBuildingId fills in the building id. doRequest then posts the request through HospitalApi and
 * hands the response's list to the callback, with success tag 1 and failure tag 2.
 */
package dranodor.net.manager.hospital;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.hos.HospitalFloor;
import dranodor.net.res.hos.HospitalFloorRes;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalFloorManager extends ApiRequest {

    private HospitalFloor floorReq;

    public HospitalFloorManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Because each initRequest creates a new request, setBuildingId must be called after it;
        // an id set earlier is discarded.
        floorReq = new HospitalFloor();
        setRequest(floorReq);
    }

    /**
     * Throws NullPointerException if called before initRequest has created floorReq.
     */
    public void setBuildingId(String buildingId) {
        floorReq.buildingId = buildingId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String post) {
        retrofit.create(HospitalApi.class).loadFloors(getHeaders(), floorReq).enqueue(new ObjectCallback<MBaseResultObject<HospitalFloorRes>>(this, floorReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<HospitalFloorRes>> response) {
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
