/*
 * Request body for listing common patients, with no parameters beyond the service name.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class IllPatReq extends MBaseReq {

    public String service="smarthos.user.commpat.list";
}
