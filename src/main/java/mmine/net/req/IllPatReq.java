/*
 * Request body for the patient list call; it carries only a preset service name.
 */
package mmine.net.req;

import modulebase.net.req.MBaseReq;

public class IllPatReq extends MBaseReq{


    public String service = "smarthos.user.commpat.list";// 就诊人列表
}
