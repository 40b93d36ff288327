/*
 * Paging block of a response; unknown JSON fields are ignored.
 */
package modulebase.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MBasePage implements Serializable {
    public int pages;
    public int pageNum;
    public int pageSize;
    public int total;
    public int pagesCount;

    /**
     * Prefers pages when it is positive, else pagesCount; for example, pages 0 with pagesCount 4
     * gives 4.
     */
    public int getPages() {
        if (pages > 0)
            return pages;
        return pagesCount;
    }
}
