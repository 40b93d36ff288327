/*
 * EventFilter subclass pairing registration data with a position index.
 */
package mroom.ui.visit;

import mroom.net.res.registered.RegistrationDataRes;

import modulebase.ui.event.EventFilter;

public class RegistrationPage extends EventFilter {
    public RegistrationDataRes registration;
    public int position;
}
