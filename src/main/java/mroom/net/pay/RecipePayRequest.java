/*
 * Pays a recipe: setPayMode, setRecipeParams and setPayType each fill part of a fresh
 * RecipePayReq, and doRequest posts it through PayApi.recipePay. The whole PayRes body goes to the
 * caller, with success flag 2328 and failure flag 2327.
 */
package mroom.net.pay;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

import mroom.net.req.pay.RecipePayReq;
import mroom.net.res.pay.PayRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RecipePayRequest extends ApiRequest {

    private RecipePayReq req;

    public RecipePayRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Each initRequest discards earlier settings, so all three setters must run after it.
        req = new RecipePayReq();
        setRequest(req);
    }

    /**
     * The string is stored as given, apart from the boolean that setPayType hands to req.
     */
    public void setPayMode(String payType) {
        req.paymode = payType;
    }

    public void setRecipeParams(String hosPatid,String patvisitid,String patid,String hosId,String identificationnumbers){
        req.hosPatid=hosPatid;
        req.patvisitid=patvisitid;
        req.patid=patid;
        req.hosId=hosId;
        req.identificationnumbers=identificationnumbers;
    }

    public void setPayType(boolean payType){
        req.setPayType(payType);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String s) {
        retrofit.create(PayApi.class)
                .recipePay(getHeaders(),req)
                .enqueue(new ObjectCallback<PayRes>(this,req,s) {
                    @Override
                    public int getSuccessCode(int flag) {
                        // CancelOrderRequest reports with this same flag pair.
                        return super.getSuccessCode(2328);
                    }

                    @Override
                    public int onFailure(int flag, String errorMessage) {
                        return super.onFailure(2327, errorMessage);
                    }

                    @Override
                    public Object getResult(Response<PayRes> response) {
                        // Returns the full body rather than one field of it.
                        return response.body();
                    }
                });
    }
}
