/*
 * Event payload carrying a chosen hospital, as posted by the hospital selection screen.
 */
package mhos.ui.data;

import mhos.net.res.registered.YyghYyxx;
import modulebase.ui.event.EventFilter;

public class HospitalPopupData extends EventFilter {

    public YyghYyxx hospital;
}
