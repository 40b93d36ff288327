/*
 * Event pairing a HospitalCard with its list position and row view type.
 */
package lorrizo.ui.event;

import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.event.EventFilter;

public class HospitalCardItem extends EventFilter {

    //0 hospital
    //1 add card
    public int viewType;
    public int position;
    public HospitalCard card;
}
