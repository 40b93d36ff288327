/*
 * Retrofit interface for the room calls: card lookup, card bind and zero payment. Each call takes
 * a header map and a request body and posts to the relative path ./, which resolves against the
 * base URL. The three calls therefore differ only in their body and in the type read from obj.
 */
package lorrizo.net.room;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.UserCommonPatRecord;

import lorrizo.net.req.room.CardRoomBindReq;
import lorrizo.net.req.room.CardRoomFindReq;
import lorrizo.net.req.room.ZeroPayReq;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RoomApi {

    @POST("./")
    Call<MBaseResultObject<String>> findCard(@HeaderMap Map<String, String> headerMap, @Body CardRoomFindReq req);
    @POST("./")
    Call<MBaseResultObject<UserCommonPatRecord>> bindCard(@HeaderMap Map<String, String> headerMap, @Body CardRoomBindReq req);

    @POST("./")
    Call<MBaseResultObject<MBaseResult>> payZero(@HeaderMap Map<String, String> headerMap, @Body ZeroPayReq req);
}
