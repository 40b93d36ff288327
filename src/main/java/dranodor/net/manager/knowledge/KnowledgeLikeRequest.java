/*
 * Sends like and read-count marks for knowledge articles through KnowledgeApi.markKnowledge. On
 * success it broadcasts an IndexedCounts event on the default EventBus for the listed pages.
 * likeKnowledge and countRead each fill the one shared KnowledgeMarkReq, choose the service, and
 * immediately call request with the id plus a suffix. getSuccessCode later splits tag at "-" to
 * learn which action succeeded and for which id. getInstance offers a shared instance built with a
 * null callback.
 */
package dranodor.net.manager.knowledge;

import com.jalvalio.net.listener.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResult;

import dranodor.net.req.knowledge.KnowledgeMarkReq;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.know.MDocKnowDetailActivity;
import dranodor.ui.activity.know.MDocKnowSearchActivity;
import dranodor.ui.activity.know.MDocKnowsActivity;
import dranodor.ui.item.IndexedCounts;
import dranodor.ui.pages.KnowledgePage;
import dranodor.ui.pages.home.HomePage;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 点赞和阅读接口(统一)
 */
public class KnowledgeLikeRequest extends StringApiRequest {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static KnowledgeLikeRequest instance;

    public static KnowledgeLikeRequest getInstance() {
        if (instance == null) {
            instance = new KnowledgeLikeRequest(null);
        }
        return instance;
    }

    public KnowledgeLikeRequest(ResultCallback callback) {
        super(callback);
    }

    private KnowledgeMarkReq request;

    @Override
    protected void initRequest() {
        request = new KnowledgeMarkReq();
        setRequest(request);
    }

    //设置服务名和内容(点赞)
    public void likeKnowledge(String id) {
        request.service = "smarthos.sns.knowledge.likes";
        request.knowledgeId = id;
        // Cleared because the request object is reused; without this, an id left by an earlier
        // countRead would be sent along with the like.
        request.id = null;
        // The suffix 1 marks a like; for example, id "42" gives "42-1".
        request(id + "-1");
    }

    //设置服务名和内容(阅读数统计)
    public void countRead(String id) {
        request.service = "smarthos.sns.knowledge.readnum";
        request.id = id;
        // Cleared for the same reason, which removes a knowledgeId left by an earlier like; the
        // suffix 2 marks a read.
        request.knowledgeId = null;
        request(id + "-2");
    }

    @Override
    protected void doRequest(Retrofit retrofit, String method) {
        Call<MBaseResult> call = retrofit.create(KnowledgeApi.class).markKnowledge(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResult>(this, request, method) {

            @Override
            public Object getResult(Response<MBaseResult> response) {
                return response.body();
            }

            //业务成功失败状态码，更详细需结合方法名称来看，自定义1-x，返回code
            @Override
            public int getSuccessCode(int code) {
                //1点赞
                //2阅读
                String[] arr = tag.split("-");

                // arr[0] is the article id and arr[1] is the action suffix. For "42-2", arr[0] is
                // "42" and only the read branch below runs, posting rowIndex 1.
                if ("1".equals(arr[1])) {
                    postEvent(arr[0], 0, 0, 0);
                }

                if ("2".equals(arr[1])) {
                    postEvent(arr[0], 1, 0, 0);
                }
                // The incoming code is returned unchanged rather than being replaced with a fixed
                // code.
                return code;
            }
        });

    }


    /**
     * 点赞和阅读数
     */

    private void postEvent(String caption, int rowIndex, int colIndex, int depth) {
        // rowIndex tells the actions apart (0 for like, 1 for read) and caption carries the
        // article id. Both callers pass 0 for colIndex and depth.
        IndexedCounts count = new IndexedCounts();
        count.rowIndex = rowIndex;
        count.caption = caption;
        count.colIndex = colIndex;
        count.depth = depth;
        // Addresses the event to these six page and activity classes before it is posted.
        count.addClasses(HomePage.class, KnowledgePage.class, MDocKnowSearchActivity.class, MDocKnowDetailActivity.class, MDocCardActivity.class, MDocKnowsActivity.class);
        EventBus.getDefault().post(count);
    }

}
