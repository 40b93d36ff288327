/*
 * Event carrying a token with a page index and page size. Filtering comes from EventFilter.
 */
package modulebase.ui.event;

public class PageEvent extends EventFilter {

    public String token;
    public int pageIndex;
    public int pageSize;

}
