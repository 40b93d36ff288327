/*
 * Request body for deleting the common patient whose id is in commpatId.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class DeletePatCardReq extends MBaseReq {


    public String service= "smarthos.user.commpat.delete";

    public String commpatId;
}
