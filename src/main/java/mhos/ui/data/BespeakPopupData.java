/*
 * Event payload carrying a booking list entry, with its title, message, index and checked state.
 */
package mhos.ui.data;

import mhos.net.res.registered.GhBespeakList;
import modulebase.ui.event.EventFilter;

public class BespeakPopupData extends EventFilter {

    public GhBespeakList bespeak;

    public String title;
    public String message;
    public int index;

    public boolean checked;
}
