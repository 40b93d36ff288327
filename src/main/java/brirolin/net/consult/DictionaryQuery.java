/*
 * Fetches the evaluation-tag dictionary list through queryDictionaries. The body is created only
 * once and reused. setDictionaryName writes the fixed dictionary name into it and must run after
 * initRequest and before doRequest.
 */
package brirolin.net.consult;

import com.jalvalio.net.listener.ResultCallback;

import brirolin.net.req.details.DictionaryListReq;
import brirolin.net.res.details.SysDictionary;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc:字典（选项）获取
 */
public class DictionaryQuery extends ApiRequest {
    /**
     * Package-private and reused across initRequest calls, so values set on it persist between
     * requests.
     */
    DictionaryListReq dictRequest;

    public DictionaryQuery(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        // The body is created once; a later initRequest reuses it, so dicName and other fields
        // already set are kept.
        if (dictRequest == null) {
            dictRequest = new DictionaryListReq();
        }
        setRequest(dictRequest);
    }

    public void setDictionaryName() {
        dictRequest.dicName = "评价标签";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResultObject<SysDictionary>> call =
                retrofit.create(ConsultApi.class).queryDictionaries(getHeaders(), dictRequest);
        call.enqueue(new ObjectCallback<MBaseResultObject<SysDictionary>>(this, dictRequest) {
            @Override
            public Object getResult(Response<MBaseResultObject<SysDictionary>> response) {
                // Returns the list part of the envelope, not obj.
                return response.body().list;
            }

            @Override
            public int onFailure(int code, String error) {
                // Both codes here go through the base mapping as fixed values: 97247 for failure
                // and 89843 for success.
                return super.onFailure(97247, error);
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(89843);
            }

        });
    }
}
