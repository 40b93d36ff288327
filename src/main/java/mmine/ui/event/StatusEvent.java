/*
 * EventFilter subclass that carries only a status code and a message.
 */
package mmine.ui.event;

import modulebase.ui.event.EventFilter;

public class StatusEvent extends EventFilter {
    public int code;
    public String message;
}
