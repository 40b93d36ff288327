/*
 * Event carrying one delivery address, its list position and its view type.
 */
package lorrizo.ui.event;

import modulebase.ui.event.EventFilter;

import lorrizo.net.res.express.ExpressAddrRes;

public class ExpressAddrItem extends EventFilter {

    public ExpressAddrRes addr;
    public int position;
    public int viewType;
}
