/*
 * Looks up a patient's hospital card records. Each query method fills the shared CardFindReq from
 * initRequest with ids, a hospital id and one of three service names, but none of them starts the
 * request. doRequest later posts whatever was set through HospitalApi.findCard and returns
 * CardFindRes.getList(). Success is reported as 706 and failure as 708.
 */
package lorrizo.net.hospital;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.hos.CardFindReq;
import lorrizo.net.res.hos.CardFindRes;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

public class CardFindTask extends ApiRequest {
    /**
     * Holds the first non-empty patId seen by queryPatidList(IllPatRes). Once set, it is kept for
     * the life of the task.
     */
    private String firstPatId;


    public CardFindTask(ResultCallback callback) {
        super(callback);
    }

    public CardFindReq request;


    @Override
    protected void initRequest() {
        request = new CardFindReq();
        setRequest(request);

    }

    /**
     * 查询就诊卡
     */
    public void queryHzxxList(String hosId, IllPatRes patRes) {
        request.hzid = patRes.patId;
        request.patvisitId = patRes.id;
        request.hosId = hosId;
        request.service = "smarthos.yygh.ApiPatientService.findHzxxList";
    }


    /**
     * 根据 患者id 获取就诊卡
     */
    public void queryPatidList(IllPatRes patRes) {
        // The one-element list produces a patvisitIds array that holds only patRes.id.
        request.patid = patRes.patId;

        List<IllPatRes> list = new ArrayList<>();
        list.add(patRes);

        String[] arrayId = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrayId[i] = list.get(i).id;

            if (TextUtils.isEmpty(firstPatId))
                firstPatId = (list.get(i).patId);
        }
        request.patvisitIds = arrayId;
        // The hospital id is fixed here instead of being taken from the caller.
        request.hosId = "087202";
        request.service = "smarthos.yygh.ApiPatientService.findPatidList";
    }

    /**
     * 根据 患者id 获取就诊卡
     */
    public void queryPatidList(String hosId, IllPatRes patRes) {
        List<IllPatRes> patRes2 = new ArrayList<>();
        patRes2.add(patRes);

        // Wraps the single patient in a list so that the list overload builds the ids.
        queryPatidList(hosId, patRes2);
    }

    /**
     * 根据 患者id 就诊卡列表获取就诊卡信息
     */
    public void queryPatidList(String hosId, List<IllPatRes> patRes) {
        // patid becomes the first non-empty patId in list order. For [A with patId "", B with
        // patId "p2"], patid is "p2" while patvisitIds is [A.id, B.id]. An empty list sends an
        // empty array and an empty patid.
        String patId = "";

        String[] arrayId = new String[patRes.size()];
        for (int i = 0; i < patRes.size(); i++) {
            arrayId[i] = (patRes.get(i).id);
            if (TextUtils.isEmpty(patId))
                patId = (patRes.get(i).patId);
        }
        request.patvisitIds = arrayId;
        request.patid = patId;

        request.hosId = hosId;
        request.service = "smarthos.yygh.ApiPatientService.findPatidList";
    }


    /**
     * 查询就诊卡
     */
    public void queryHosPatid(String hosId, IllPatRes patRes, List<IllPatRes> visitIds) {
        String[] arrayId = new String[visitIds.size()];
        for (int i = 0; i < visitIds.size(); i++) {
            arrayId[i] = (visitIds.get(i).id);

        }
        request.hosId = hosId;
        request.patvisitIds = arrayId;
        // This query sends the patient as hzid instead of patid, and only visitIds supplies
        // patvisitIds.
        request.hzid = patRes.patId;
        request.service = "smarthos.yygh.ApiPatientService.selectHosPatidByHosId";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).findCard(getHeaders(), request)
                .enqueue(new ObjectCallback<CardFindRes>(this, request, tag) {
                    @Override
                    public Object getResult(Response<CardFindRes> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int getSuccessCode(int cmd) {
                        return super.getSuccessCode(706);
                    }

                    @Override
                    public int onFailure(int cmd, String tips) {
                        return super.onFailure(708, tips);
                    }

                });

    }
}
