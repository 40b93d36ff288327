/*
 * Runs a paged doctor search whose filters live in one SearchDocListReq that is kept across
 * initRequest calls, so earlier filters stay set. searchByKeyWord, filterByNurseType and
 * enableRecipeOnly only change fields. filterByDept, filterByConsultType and sortBy also call
 * resetPage and send the request at once. Each response's list goes to the callback, and its page
 * data is stored with setPage. Every public method assumes initRequest has already created
 * searchReq.
 */
package dranodor.net.manager.doctor;

import com.jalvalio.net.listener.ResultCallback;

import java.util.List;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import dranodor.net.req.home.SearchDocListReq;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 医生搜索查询
 */
public class DocSearchManager extends StringApiRequest {

    private SearchDocListReq searchReq;

    public DocSearchManager(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void initRequest() {
        // Reusing the existing request keeps the keyword, department, sort and type filters
        // between searches.
        if (searchReq == null) searchReq = new SearchDocListReq();
        setRequest(searchReq);
    }

    public void filterByNurseType(int type) {  //护士
        // Only type 1 sets NURSE; any other value leaves subDocType as it was rather than clearing
        // it.
        if (type == 1) {
            searchReq.subDocType = "NURSE";
        }
    }

    public void searchByKeyWord(String word) {    //搜索关键字
        searchReq.keyWord = word;
    }

    public void filterByDept(String deptId) { //筛选科室
        searchReq.deptId = deptId;
        resetPage();
        request();
    }

    public void filterByConsultType(int type, int pageType) {
        // Page type 0 first clears recipe and subDocType, so picking a type here drops any earlier
        // nurse or prescription filter. For example, type 4 ends with consultType null, recipe
        // true and subDocType null.
        if (pageType == 0) {
            searchReq.recipe = null;
            searchReq.subDocType = null;
            switch (type) {
                case 0:
                    searchReq.consultType = null;
                    break;
                case 1:
                    searchReq.consultType = "CONSULT_PIC";
                    break;
                case 2:
                    searchReq.consultType = "CONSULT_VIDEO";
                    break;
                case 3:
                    searchReq.consultType = "NURSE";
                    searchReq.subDocType = "NURSE";
                    break;
                case 4:
                    searchReq.consultType = null;
                    searchReq.recipe = true;
                    break;
                case 5:
                    searchReq.consultType = "CONSULT_CONTINUATION";
                    break;
            }
        }

        // Page types 1 and 2 touch only consultType, leaving recipe and subDocType from earlier
        // calls. For example, filterByConsultType(1, 1) sets consultType to NURSE without changing
        // subDocType.
        if (pageType == 1) {
            switch (type) {
                case 0:
                    searchReq.consultType = null;
                    break;
                case 1:
                    searchReq.consultType = "NURSE";
                    break;
                case 2:
                    searchReq.consultType = "CONSULT_PIC";
                    break;
                case 3:
                    searchReq.consultType = "CONSULT_VIDEO";
                    break;
            }
        }

        if (pageType == 2) {
            switch (type) {
                case 0:
                    searchReq.consultType = null;
                    break;
                case 1:
                    searchReq.consultType = "CONSULT_PIC";
                    break;
                case 2:
                    searchReq.consultType = "CONSULT_VIDEO";
                    break;
                case 3:
                    searchReq.consultType = "CONSULT_CONTINUATION";
                    break;
            }
        }
        // An unmatched type or page type changes no field above but still calls resetPage and
        // request.
        resetPage();
        request();
    }

    public void enableRecipeOnly() {
        searchReq.recipe = true;
    }

    public void sortBy(int type) {
        // Each case sets at most one ordering flag (none for 0) and nulls the others, so sorts
        // never combine. A type outside 0 to 3 keeps the previous flags but still reloads.
        switch (type) {
            case 0: //默认
                searchReq.orderByNum = null;
                searchReq.orderByScore = null;
                searchReq.orderByDocTitle = null;
                break;
            case 1: //好评
                searchReq.orderByNum = null;
                searchReq.orderByScore = true;
                searchReq.orderByDocTitle = null;
                break;
            case 2:
                searchReq.orderByNum = true;
                searchReq.orderByScore = null;
                searchReq.orderByDocTitle = null;
                break;
            case 3: //职称
                searchReq.orderByNum = null;
                searchReq.orderByScore = null;
                searchReq.orderByDocTitle = true;
                break;
        }
        resetPage();
        request();
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).loadDocList(getHeaders(), searchReq)
                .enqueue(new ObjectCallback<MBaseResultObject<DocRes>>(this, searchReq) {
                    @Override
                    public Object getResult(Response<MBaseResultObject<DocRes>> response) {
                        // Unlike getResult in the other managers, this one also passes the
                        // response's page object to setPage before returning the list.
                        MBaseResultObject object = response.body();
                        List list = object.list;
                        setPage(object.page);
                        return list;
                    }

                    @Override
                    public int getSuccessCode(int failTag) {
                        // Fixed codes are returned directly instead of through super, so the incoming
                        // codes are ignored.
                        return 54647;
                    }

                    @Override
                    public int onFailure(int errorTag, String message) {
                        return 54648;
                    }
                });
    }
}
