/*
 * Registers, binds and unbinds a patient's hospital visit card. The public methods copy hospital,
 * patient and card fields into the one CardBoundReq from initRequest, pick a service name and
 * start the request. doRequest posts it through HospitalApi.bindCard and returns the Hzxx from the
 * wrapper's obj, with success reported as 709 and failure as 800. Fields are only overwritten,
 * never cleared, so values from an earlier call on the same task are sent again.
 */
package lorrizo.net.hospital;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.hos.CardBoundReq;
import lorrizo.net.res.hos.Hzxx;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

public class CardBindTask extends ApiRequest {
    public CardBindTask(ResultCallback callback) {
        super(callback);
    }

    public CardBoundReq request;


    @Override
    protected void initRequest() {
        request = new CardBoundReq();
        setRequest(request);

    }

    /**
     * 注册就诊卡
     */
    public void registerCard(String hosId, IllPatRes patRes, String hosPatid) {
        // This is the same as the full overload with medcardno and medcardtype both null.
        registerCard(hosId, null, null, patRes, hosPatid);
    }

    /**
     * 注册就诊卡并 绑定
     */
    public void registerCard(String hosId, String medcardno, String medcardtype, IllPatRes patRes, String hosPatid) {
        request.hosId = hosId;
        request.hzid = patRes.patId;
        request.patvisitId = patRes.id;
        request.idcard = patRes.commpatIdcard;
        request.medcardno = medcardno;
        request.medcardtype = medcardtype;
        request.hosPatid = hosPatid;

        request.service = "smarthos.yygh.ApiPatientService.register";
        // Tag "1" marks a registration. Unbind uses "3", and bind starts the request with no tag.
        request("1");
    }

    /**
     * 解绑就诊卡
     */
    public void unbindCard(String hosId, IllPatRes illPatRes) {
        unbindCard(hosId, null, illPatRes);
    }

    /**
     * 解绑就诊卡
     */
    public void unbindCard(String hosId, String hosPatid, IllPatRes patRes) {
        request.hosId = hosId;
        request.hzid = patRes.patId;
        request.patvisitId = patRes.id;
        // idcard, medcardno and medcardtype keep whatever values an earlier call set.
        request.hosPatid = hosPatid;

        request.service = "smarthos.yygh.ApiPatientService.removeHosPatid";
        request("3");
    }

    /**
     * 绑定就诊卡
     */
    public void bindCard(String hosId, IllPatRes patRes) {
        bindCard(hosId, null, null, patRes);
    }

    /**
     * 绑定就诊卡
     */
    public void bindCard(String hosId, String medcardno, String medcardtype, IllPatRes patRes) {
        request.hosId = hosId;
        request.hzid = patRes.patId;
        request.patvisitId = patRes.id;
        request.idcard = patRes.commpatIdcard;
        request.medcardno = medcardno;
        request.medcardtype = medcardtype;
        // This uses the same service as registerCard; the difference is that hosPatid is not
        // written and no tag is given.
        request.service = "smarthos.yygh.ApiPatientService.register";
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).bindCard(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<Hzxx>>(this, request, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<Hzxx>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        return super.getSuccessCode(709);
                    }

                    @Override
                    public int onFailure(int cmd, String tips) {
                        // The incoming cmd is ignored, and failures are always reported as 800.
                        return super.onFailure(800, tips);
                    }

                });

    }
}
