/*
 * Request body for the area list call; it carries only the fixed service name.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class AreaListReq extends MBaseReq {

    public String service="smarthos.system.area.list.third";

}
