package dranodor.ui.item.entry;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype pairing an int position with a text string.
 */
public class LabelEntry extends EventFilter {
    public int position;
    public String text;
}
