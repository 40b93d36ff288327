/*
 * EventFilter subclass carrying a single integer count.
 */
package mroom.ui.visit;

import modulebase.ui.event.EventFilter;

public class CountPage extends EventFilter {
    public int count;
}
