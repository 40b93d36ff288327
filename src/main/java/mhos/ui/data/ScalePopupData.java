/*
 * Event payload carrying a count and a ratio value.
 */
package mhos.ui.data;

import modulebase.ui.event.EventFilter;

public class ScalePopupData extends EventFilter {

    public int count;
    public double ratio;
}
