/*
 * Paging request base that holds the same values under two names: private page/limit and public
 * pageNum/pageSize, which each setter updates together; both start at page 1 and size 30.
 */
package modulebase.net.req;

public class MBasePageReq extends MBaseReq {
    private static final long serialVersionUID = 1L;
    private int page = 1;
    private String limit = "30";

    /**
     * Kept in step by setPage; a direct write here leaves page unchanged.
     */
    public int pageNum = 1;
    public String pageSize = "30";

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        pageNum = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
        pageSize = limit;
    }
}
