/*
 * Retrofit declarations for the express calls. Each method POSTs its request body with a
 * caller-supplied header map and returns a Call typed to the response wrapper that the matching
 * task unpacks.
 */
package lorrizo.net.express;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.ExpressAddReq;
import lorrizo.net.req.express.ExpressAddrReq;
import lorrizo.net.req.express.ExpressCompleteReq;
import lorrizo.net.req.express.ExpressDetailsReq;
import lorrizo.net.req.express.ExpressReq;
import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.net.res.express.ExpressRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ExpressApi {

    /**
     * Every path is "./", so all five calls go to the base URL itself. ExpressAddressTask, for
     * example, sets a service name in its body to choose the operation.
     */
    @POST("./")
    Call<MBaseResult> addExpress(@HeaderMap Map<String, String> headers, @Body ExpressAddReq reqBody);

    @POST("./")
    Call<MBaseResultObject<ExpressAddrRes>> queryAddress(@HeaderMap Map<String, String> headers, @Body ExpressAddrReq reqBody);

    @POST("./")
    Call<MBaseResult> completeExpress(@HeaderMap Map<String, String> headers, @Body ExpressCompleteReq reqBody);

    @POST("./")
    Call<MBaseResultObject<ExpressRes>> queryExpressDetails(@HeaderMap Map<String, String> headers, @Body ExpressDetailsReq reqBody);

    @POST("./")
    Call<MBaseResultObject<ExpressRes>> queryExpress(@HeaderMap Map<String, String> headers, @Body ExpressReq reqBody);
}
