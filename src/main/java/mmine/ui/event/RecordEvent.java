/*
 * EventFilter subclass that carries a result code, a message and one RecordVoRes.
 */
package mmine.ui.event;

import mmine.net.res.record.RecordVoRes;

import modulebase.ui.event.EventFilter;

public class RecordEvent extends EventFilter {
    public int code;
    public String message;
    public RecordVoRes record;
}
