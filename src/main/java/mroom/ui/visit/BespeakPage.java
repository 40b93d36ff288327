/*
 * EventFilter subclass pairing a booking list with a position index.
 */
package mroom.ui.visit;

import mroom.net.res.order.GhBespeakList;

import modulebase.ui.event.EventFilter;

public class BespeakPage extends EventFilter {
    public GhBespeakList bespeakList;
    public int position;
}
