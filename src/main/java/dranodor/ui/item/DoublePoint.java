package dranodor.ui.item;

import modulebase.ui.event.EventFilter;

/**
 * EventFilter subtype carrying two double values, x and y.
 */
public class DoublePoint extends EventFilter {
    public double x,y;
}
