/*
 * Queries, adds, deletes and modifies the patient's delivery addresses through one endpoint. Each
 * public method writes a service name and the fields it needs into the single ExpressAddrReq from
 * initRequest. It then calls request with a tag that names the operation, and doRequest posts the
 * request through ExpressApi.queryAddress. Because the request object is shared, fields set by an
 * earlier call stay on it and are sent again unless the next call overwrites them.
 */
package lorrizo.net.express;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.express.ExpressAddrReq;
import lorrizo.net.res.express.ExpressAddrRes;

import retrofit2.Response;
import retrofit2.Retrofit;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ApiRequest;
import modulebase.net.manager.ObjectCallback;

/**
 * 快递地址查询、增删改
 */
public class ExpressAddressTask extends ApiRequest {

    public ExpressAddressTask(ResultCallback callback) {
        super(callback);
    }

    private ExpressAddrReq request;


    @Override
    protected void initRequest() {
        request = new ExpressAddrReq();
        setRequest(request);

    }

    // 查询
    public void queryAddresses() {
        request.service = "smarthos.user.pat.address.list";
        // Tag "0" marks a query. Add uses "1", delete uses "2-" plus the id, and modify uses "3-"
        // plus the id, so deleting id 42 sends tag "2-42".
        request("0");
    }

    // 增
    public void addAddress(String name, String mobile, String areaCode, String address,
                  String location, String latitude, String longitude, boolean isDefault) {
        // The id field is not touched here, so an id left by an earlier delete or modify is still
        // sent.
        request.service = "smarthos.user.pat.address.insert";
        request.name = name;
        request.mobile = mobile;
        request.areaCode = areaCode;
        request.address = address;

        request.latitude = latitude;
        request.longitude = longitude;
        request.location = location;
        request.isDefault = isDefault;
        request("1");
    }

    // 删
    public void deleteAddress(String id) {
        request.service = "smarthos.user.pat.address.delete";
        request.id = id;
        request("2-" + id);
    }

    // 改
    public void modifyAddress(ExpressAddrRes data, boolean isDefault) {
        request.service = "smarthos.user.pat.address.modify";
        request.name = data.name;
        request.mobile = data.mobile;
        request.id = data.id;
        request.areaCode = data.areaCode;
        request.address = data.address;
        request.isDefault = isDefault;
        request.latitude = data.latitude;
        request.longitude = data.longitude;
        request.location = data.location;
        // The tag is built from request.id, which was just copied from data.id.
        request("3-" + request.id);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).queryAddress(getHeaders(), request)
                .enqueue(new ObjectCallback<MBaseResultObject<ExpressAddrRes>>(this,
                        request, tag) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<ExpressAddrRes>> response) {

                        MBaseResultObject<ExpressAddrRes> data = response.body();
                        // single address, or the list when there is none
                        Object obj = data.obj;
                        // When obj is null, the list is returned as it is, even if the list is
                        // also null.
                        if (null == obj) {
                            obj = data.list;
                        }
                        return obj;

                    }
                });

    }
}
