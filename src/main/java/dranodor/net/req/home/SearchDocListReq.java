/*
 * Paged doctor search by keyword, department, consult type and doctor subtype. The ordering flags
 * and recipe are boxed Booleans, so they stay null rather than false until they are set.
 */
package dranodor.net.req.home;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :搜索医生列表请求条件
 */
public class SearchDocListReq extends MBasePageReq{
    public String service="smarthos.user.doc.search";


    public String keyWord;
    public String subDocType;
    public Boolean orderByNum;
    public Boolean orderByDocTitle;
    public Boolean orderByScore;
    //是否接诊处方
    public Boolean recipe;
    public String deptId;
    public String consultType;
}
