/*
 * Request to update presenting complaint and past, family and allergy histories under a fixed
 * service name.
 */
package mmine.net.req.records;

import modulebase.net.req.MBaseReq;

public class RecordHistoryUpdateReq extends MBaseReq {
    public String presentingComplaint;
    public String pastHistory;
    public String familyHistory;
    public String allergyHistory;
    public String service="smarthos.medical.info.modify";
}
