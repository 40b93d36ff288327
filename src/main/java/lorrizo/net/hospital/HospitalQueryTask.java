/*
 * Queries HospitalRes records for one patient visit. setPatVisit writes the service name, patient
 * id and visit id into the CardHospitalReq built by initRequest, and doRequest posts it through
 * HospitalApi.queryHospital. The wrapper's list is returned, with success reported as 2223 and
 * failure as 2224.
 */
package lorrizo.net.hospital;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.hos.CardHospitalReq;
import lorrizo.net.res.hos.HospitalRes;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

/**
 * 医院服务查询
 */
public class HospitalQueryTask extends ApiRequest {
    public HospitalQueryTask(ResultCallback callback) {
        super(callback);
    }

    private CardHospitalReq request;


    @Override
    protected void initRequest() {
        request = new CardHospitalReq();
        setRequest(request);

    }

    /**
     * The service name is set only here, so this must be called before the request is sent.
     */
    public void setPatVisit(String patId, String visitId) {
        request.service = "smarthos.yygh.ApiPatientService.selectHosPatvisitId";
        request.hzid = patId;
        request.patvisitId = visitId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).queryHospital(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<HospitalRes>>(this, request) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<HospitalRes>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        return super.getSuccessCode(2223);
                    }

                    @Override
                    public int onFailure(int cmd, String tips) {
                        // The incoming cmd is ignored, and failures always go to the base as 2224.
                        return super.onFailure(2224,tips);
                    }
                });

    }
}
