/*
 * Updates a patient's profile through UserApi.updateAccount, filling one MAccountPatUpdateReq
 * through setter methods before doRequest sends it. The other public setters all call setProfile
 * or setDemographics. Each of those two overwrites a fixed group of fields, nulls included. The
 * response goes through a CaptchaCallback, which also receives the Call, and its obj is returned
 * as a UserPatDTO.
 */
package mmine.net.user;

import com.jalvalio.net.listener.ResultCallback;

import mmine.net.req.user.MAccountPatUpdateReq;
import mmine.net.req.user.UserPatDTO;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描    述： 就诊人信息更新
 */
public class PatUpdateTask extends ApiRequest {


    public PatUpdateTask(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // The request is created only once, so running initRequest again keeps the values already
        // set.
        if (request == null) {
            request = new MAccountPatUpdateReq();
        }
        setRequest(request);
    }

    private MAccountPatUpdateReq request;

    public void setAvatar(String url) {
        setProfile(url, null, null, null);
    }

    public void setName(String name) {
        setProfile(null, null, null, name);
    }

    public void setIdcard(String idcard, String idcardType) {
        setDemographics(idcard, idcardType, null, null, null);
    }

    public void updateDemographics(String idcard, String idcardType, String age, String sex, String borth) {
        setDemographics(idcard, idcardType, age, sex, borth);
    }

    public void setAreaCode(String area) {
        setProfile(null, area, null, null);
    }

    /**
     * Writes all four fields even when an argument is null. So setName("A") followed by
     * setAvatar("u") leaves patName null; to change several of these fields, pass them in one
     * call.
     */
    public void setProfile(String avatar, String area, String idcard, String name) {

        request.patAvatar = avatar;
        request.areaCode = area;
        request.patIdcard = idcard;
        request.patName = name;
    }

    /**
     * Also writes patIdcard, the same field setProfile writes, so whichever of the two runs last
     * decides its value.
     */
    public void setDemographics(String idcard, String idcardType, String age, String sex, String borth) {

        request.patIdcard = idcard;
        request.patIdcardType = idcardType;
        request.patAge = age;
        request.gender = sex;
        request.patBirthday = borth;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        UserApi service = retrofit.create(UserApi.class);
        Call<MBaseResultObject<UserPatDTO>> call = service.updateAccount(getHeaders(), request);
        call.enqueue(new CaptchaCallback<MBaseResultObject<UserPatDTO>>(this, call,request, tag) {
            @Override
            public Object getResult(Response<MBaseResultObject<UserPatDTO>> response) {
                MBaseResultObject<UserPatDTO> object = response.body();
                UserPatDTO pat = object.obj;

                return pat;
            }

            @Override
            public int getSuccessCode(int rsp) {
                // Returns 3010 and 3011 directly, rather than passing them through the parent as
                // the record tasks do; rsp, ex and msg are ignored.
                return 3010;
            }

            @Override
            public int onFailure(int ex, String msg) {
                return 3011;
            }
        });

    }
}
