/*
 * Updates the patient's profile with an ID card number, its type, gender and birthday. The four
 * values are written into a body that initRequest creates. The response's user DTO is returned,
 * and no token is stored. Success and failure codes come from CaptchaCallback's defaults, since
 * neither is overridden here.
 */
package maccount.net.account.api;

import maccount.net.req.account.MAccountPatPatInfoUpdateReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import com.jalvalio.net.listener.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * description：完善信息
 */

public class PatInfoUpdateRequest extends ApiRequest {
    private MAccountPatPatInfoUpdateReq request;

    public PatInfoUpdateRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // setPatInfo writes into this object, so initRequest has to run first or setPatInfo throws
        // a NullPointerException.
        if (request == null) {
            request = new MAccountPatPatInfoUpdateReq();
        }
        setRequest(request);
    }

    /**
     * All four fields are overwritten on each call, nulls included, so the last call before
     * doRequest decides what is sent.
     */
    public void setPatInfo(String patIdcard, String patIdcardType, String gender, String patBirthday) {
        request.patIdcard = patIdcard;
        request.patIdcardType = patIdcardType;
        request.gender = gender;
        request.patBirthday = patBirthday;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String token) {
        Call<MBaseResultObject<UserPatDTO>> call = retrofit.create(AccountApi.class).updatePatInfo(getHeaders(), request);

        // Only getResult is overridden, so status handling stays with CaptchaCallback.
        call.enqueue(new CaptchaCallback<MBaseResultObject<UserPatDTO>>(this, call, request) {
            @Override
            public Object getResult(Response<MBaseResultObject<UserPatDTO>> response) {
                MBaseResultObject<UserPatDTO> object = response.body();
                // The body is read without a null check; the payload in obj is the value passed
                // back.
                return object.obj;
            }

        });

    }
}
