package dranodor.ui.item;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype carrying row and column indexes, a depth and a caption.
 */
public class IndexedCounts extends EventFilter {
    public int rowIndex;
    public int colIndex;
    public int depth;
    public String caption;
}
