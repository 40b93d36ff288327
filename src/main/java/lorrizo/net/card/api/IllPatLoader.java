/*
 * Fetches the user's patient-card list with a default IllPatReq and passes the list on with
 * success code 702 or failure code 703, the two codes CardPatPresenter's onBack checks for the
 * card query.
 */
package lorrizo.net.card.api;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.IllPatReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 类描述: 查询病种卡
 */

public class IllPatLoader extends ApiRequest {

    IllPatReq illPatReq;

    public IllPatLoader(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        illPatReq = new IllPatReq();
        setRequest(illPatReq);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        CardApi service = retrofit.create(CardApi.class);
        Call<MBaseResultObject<IllPatRes>> call;
        call = service.queryIllPats(getHeaders(), illPatReq);
        call.enqueue(new ObjectCallback<MBaseResultObject<IllPatRes>>(IllPatLoader.this, illPatReq) {
            @Override
            public Object getResult(Response<MBaseResultObject<IllPatRes>> response) {
                // The list field, not obj, is returned, so the result is a list of cards.
                return response.body().list;
            }

            @Override
            public int getSuccessCode(int what) {
                return super.getSuccessCode(702);
            }

            @Override
            public int onFailure(int what, String errMsg) {
                return super.onFailure(703, errMsg);
            }

        });
    }


}
