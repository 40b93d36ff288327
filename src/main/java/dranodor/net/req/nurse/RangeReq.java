/*
 * Checks a location against the nursing range, sending latitude and longitude as strings.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * desc   :护理范围
 */
public class RangeReq extends MBaseReq {
    public String service="smarthos.nurse.appointment.validate";


    public String latitude;
    public String longitude;
}
