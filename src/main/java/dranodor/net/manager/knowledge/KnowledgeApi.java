package dranodor.net.manager.knowledge;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.knowledge.DocKnowPlteDetailsReq;
import dranodor.net.req.knowledge.KnowDetailsReq;
import dranodor.net.req.knowledge.KnowSearchReq;
import dranodor.net.req.knowledge.KnowledgeMarkReq;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit interface for the knowledge endpoints. Every call POSTs to the base URL with the
 * caller's headers, and the service string in the body picks the operation. That is why likes and
 * read counts share markKnowledge, and why KnowledgeMarkReq also serves the module list. Every
 * method except markKnowledge returns MBaseResultObject with a typed payload; markKnowledge
 * returns a bare MBaseResult.
 */
public interface KnowledgeApi {

    @POST("./")
    Call<MBaseResultObject<DocKnowPlateRes>> listKnowModules(@HeaderMap Map<String, String> headers, @Body KnowledgeMarkReq request);

    @POST("./")
    Call<MBaseResultObject<DocKnowRes>> getKnowDetails(@HeaderMap Map<String, String> headers, @Body KnowDetailsReq request);

    @POST("./")
    Call<MBaseResultObject<DocKnowRes>> searchKnow(@HeaderMap Map<String, String> headers, @Body KnowSearchReq request);

    @POST("./")
    Call<MBaseResultObject<DocKnowRes>> getDocKnowPage(@HeaderMap Map<String, String> headers, @Body DocKnowPlteDetailsReq request);

    @POST("./")
    Call<MBaseResult> markKnowledge(@HeaderMap Map<String, String> headers, @Body KnowledgeMarkReq request);
}
