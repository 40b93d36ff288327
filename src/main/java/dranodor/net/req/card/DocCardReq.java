/*
 * Request body for a doctor card lookup, carrying only the doctor id.
 */
package dranodor.net.req.card;

import modulebase.net.req.MBaseReq;

/**
 * desc   :医生名片 / 选定专家; the service is set by the manager that sends it
 */
public class DocCardReq extends MBaseReq {

    public String docId;
}
