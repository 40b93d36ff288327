/*
 * Event carrying one refresh code; code 1 makes eligible prescription list pages reload.
 */
package evnelia.ui.event;

import modulebase.ui.event.EventFilter;

public class OrderRefreshEvent extends EventFilter {
    public int refreshType;
}
