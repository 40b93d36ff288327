/*
 * Pages through a list by rewriting the page number in the request body. Each answer's page info,
 * passed to setPage, moves the body to the following page, so the next request() asks for it.
 * resetPage goes back to page 1. The page getters report where the last answer stood.
 */
package modulebase.net.manager;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.req.MBasePageReq;
import modulebase.net.res.MBasePage;

/**
 * A request that loads a list page by page. resetPage starts again at page 1; each answer's page
 * (setPage, called while the answer is read) makes the next request() ask for the page after it.
 */
public class StringApiRequest extends ApiRequest {
    /**
     * The last answer's page info; null before the first answer and after resetPage.
     */
    private MBasePage page;

    public StringApiRequest(ResultCallback callback) {
        super(callback);
    }

    public void resetPage() {
        // Clearing it makes isFirstPage true and hasNextPage false until the next answer arrives.
        page = null;
        setPageNum(1);
    }

    public void setPage(MBasePage page) {
        this.page = page;
        if (page != null) {
            // e.g. an answer for page 2 sets the body to page 3; a null page leaves the body as it
            // was.
            setPageNum(page.pageNum + 1);
        }
    }

    /** Whether the last answer was page 1. */
    public boolean isFirstPage() {
        // Counts "no answer yet" as the first page.
        return page == null || page.pageNum <= 1;
    }

    public boolean hasNextPage() {
        // e.g. pageNum 3 of 3 pages gives false, pageNum 2 of 3 gives true.
        return page != null && page.pageNum < page.getPages();
    }

    private void setPageNum(int pageNum) {
        // Bodies that are not MBasePageReq are left untouched, so paging calls on them do nothing.
        if (baseReq instanceof MBasePageReq) {
            ((MBasePageReq) baseReq).setPage(pageNum);
        }
    }
}
