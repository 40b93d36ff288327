/*
 * Event payload carrying a single count value.
 */
package mhos.ui.data;

import modulebase.ui.event.EventFilter;

public class CounterPopupData extends EventFilter {

    public int count;
}
