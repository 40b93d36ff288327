/*
 * Event with a refresh code, posted with code 1 after an order confirmation succeeds.
 */
package evnelia.ui.event;

import modulebase.ui.event.EventFilter;

public class PrescriptionRefreshEvent extends EventFilter {
    public int refreshType;
}
