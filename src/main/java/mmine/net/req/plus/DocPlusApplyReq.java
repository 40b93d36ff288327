/*
 * Request body to submit an extra-slot application: a preset service, doctor and patient ids, a
 * description and an attachment list.
 */
package mmine.net.req.plus;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * 描述：加号申请
 */

public class DocPlusApplyReq extends MBaseReq{
    public String service= "smarthos.appiontment.add";

    public String docId;

    public String patId;

    public String compatId;

    public String description;

    public List<String> attaList;
}
