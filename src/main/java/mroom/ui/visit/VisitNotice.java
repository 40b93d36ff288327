/*
 * EventFilter subclass pairing a position index with a message string.
 */
package mroom.ui.visit;

import modulebase.ui.event.EventFilter;

public class VisitNotice extends EventFilter {
    public int position;
    public String message;
}
