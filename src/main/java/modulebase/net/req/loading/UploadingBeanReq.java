/*
 * Form fields sent with a file upload: the module and file type it belongs to, and the fields its
 * signature is made of.
 */
package modulebase.net.req.loading;

import modulebase.net.req.MBaseReq;

/**
 * The parts of a file upload besides the file: which module the file belongs to and its type,
 * and the fields the signature is made of.
 */
public class UploadingBeanReq extends MBaseReq {
    /**
     * This field hides MBaseReq.service; code that reads service through an MBaseReq reference
     * sees the inherited field, not this value.
     */
    public String service = "smarthos.system.file.upload";
    public String module;
    public String fileType;
    /**
     * Start empty rather than null, so the mapper's NON_NULL rule still sends them.
     */
    public String spid = "";
    public String oper = "";
    public String channel = "";
    public String random;
}
