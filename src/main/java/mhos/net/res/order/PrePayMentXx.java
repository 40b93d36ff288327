/*
 * Jackson-bound registration record with ids, doctor, rank and department, visit date, time and
 * address, seqnum, and the fees regfee, regamt and treatfee, all kept as strings; unknown
 * properties are skipped.
 */
package mhos.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrePayMentXx implements Serializable {
    public String regid;
    public String docname;
    public String regfee;
    public String deptname;
    public String regamt;
    public String visittime;
    public String visitdate;
    public String seqnum;
    public String visitaddress;
    public String docrank;
    public String treatfee;
    public String ddid;
}
