/*
 * Request carrying one medical record's id, visit time, content, patient id and attachment list.
 */
package mmine.net.req.records;

import java.util.List;

import modulebase.net.req.MBaseReq;

public class RecordDetailsReq extends MBaseReq {
    public String id;
    public String medicalTime;
    public String medContent;
    public String patId;
    public List<String> attaList;
}
