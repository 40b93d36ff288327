package dranodor.ui.item.entry;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype carrying one text value, which starts empty rather than null.
 */
public class TextEntry extends EventFilter {
    public String value= "";
}
