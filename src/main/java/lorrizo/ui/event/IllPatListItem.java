/*
 * Event carrying one patient, that patient's hospital cards and a view type. The cards list starts
 * empty, not null.
 */
package lorrizo.ui.event;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.EventFilter;

public class IllPatListItem extends EventFilter {

    public IllPatRes illPat;
    public List<HospitalCard> cards=new ArrayList<>();
    public int viewType;
}
