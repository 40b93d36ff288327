package dranodor.ui.item;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype pairing an int index with a text label.
 */
public class IndexedLabel extends EventFilter{
    public int index;
    public String label;
}
