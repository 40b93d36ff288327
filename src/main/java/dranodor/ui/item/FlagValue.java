package dranodor.ui.item;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype carrying one flag, false unless it is set.
 */
public class FlagValue extends EventFilter{
    public boolean selected;
}
