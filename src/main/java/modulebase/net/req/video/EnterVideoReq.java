/*
 * Video entry request; VideoEnterTask fills either id or consultId and sets the inherited service.
 */
package modulebase.net.req.video;

import modulebase.net.req.MBaseReq;

public class EnterVideoReq extends MBaseReq {

    public String consultId;

    public String id;
}
