package dranodor.ui.item;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype carrying a single int index, 0 unless set.
 */
public class IndexValue extends EventFilter {
    public int index;
}
