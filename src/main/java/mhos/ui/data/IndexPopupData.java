/*
 * Event payload carrying a single selected index.
 */
package mhos.ui.data;

import modulebase.ui.event.EventFilter;

public class IndexPopupData extends EventFilter {

    public int index;
}
