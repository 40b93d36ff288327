/*
 * Retrofit interface for the multipart upload. It POSTs to the base URL with caller-supplied
 * headers, ten named text parts and the file part, and the answer is an envelope holding an
 * AttaRes.
 */
package modulebase.net.upload;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    /**
     * The file parameter has no part name because MultipartBody.Part already carries its form
     * name; Retrofit requires that form for such parts.
     */
    @Multipart
    @POST("./")
    Call<MBaseResultObject<AttaRes>> upload(@HeaderMap Map<String, String> headers, @Part("service") RequestBody service, @Part("version") RequestBody version, @Part("module") RequestBody module, @Part("fileType") RequestBody fileType, @Part("fileName") RequestBody fileName, @Part("spid") RequestBody spid, @Part("oper") RequestBody oper, @Part("channel") RequestBody channel, @Part("random") RequestBody random, @Part("sign") RequestBody sign, @Part MultipartBody.Part file);


}
