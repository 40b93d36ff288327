/*
 * Holds a payment-related server result for a patient booking as plain public fields; Jackson
 * skips any unknown JSON properties when reading it.
 */
package mroom.ui.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MRoomPayData extends MBaseResult {
    public String idcard;
    public String patName;
    public String patid;
    public String orderid;
    public String bookFee;
    public String regfee;
    public String treatfee;
    public String ddid;
    public int time;

    public String patvisitid;
    public String hosId;//医院id
    public String numberId;//预约号

    public String isWlmz;//是否MRoom标志
    /**
     * Starts as true unless a response or a caller sets it.
     */
    public boolean isOrderDay=true;//是否马上就诊
}
