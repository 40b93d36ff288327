/*
 * Declares one Retrofit call that posts a doctor-photo request, with the given headers, to the
 * base URL's own path and returns the wrapped photo result.
 */
package dranodor.net.manager.photo;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.photo.MDocPhotoReq;
import dranodor.net.res.photos.MDocPhotosRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PhotoApi {

    @POST("./")
    Call<MBaseResultObject<MDocPhotosRes>> postDocPhotos(@HeaderMap Map<String, String> header,
                                                         @Body MDocPhotoReq obj);

}
