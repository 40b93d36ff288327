/*
 * Holds one queue-calling record for a visit and turns its raw strings into display text. That
 * text covers the doctor label and icon, the visit date with morning or afternoon, and the gap
 * between the newest called number and the patient's own number. Every getter reads fields only;
 * none of them writes.
 */
package mhos.net.res.queues;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;

import mhos.AppResources;

import modulebase.util.GenderUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CallInfo implements Serializable{


    /**剩余号数*/
    public String beforenum;
    /**就诊科室ID*/
    public String deptid;
    /**凭条标题*/
    public String deptname;
    /**就诊医生id*/
    public String docid;
    /**就诊医生姓名*/
    public String docname;
    /**就诊医生头像*/
    public String docpicture;
    /**取号号数*/
    public String ghnumber;
    /**最新号数*/
    public String newnumber;
    /*药房信息*/
    public String remindnum;

    /** 上午:1  下午:2 */
    public String visittype;
    /**
     * Visit date. getTime expects a compact form such as "20170905", while getDate shows it
     * unchanged.
     */
    public String visitdate;

    /**
     * True when the pharmacy field has any text. Null and empty both count as absent.
     */
    public boolean isHaveRemind() {
        return !TextUtils.isEmpty(remindnum);
    }

    /**
     * With no doctor name the record is a department queue, so the department icon is used.
     * Otherwise the default doctor head image is used.
     */
    public int getDocPic() {
        if (TextUtils.isEmpty(docname)) {
            return AppResources.MipmapRes.hos_dept;
        }
        return GenderUtils.defaultDocHead();
    }

    /**
     * A missing doctor name means an ordinary number, shown as 普通号.
     */
    public String getDocName(){

        if (TextUtils.isEmpty(docname)){
            return "普通号";
        }else{
            return docname;
        }

    }
    /**自己的前面几个人*/
    public int isSelf(){
        // Difference of the two numbers, with each unparsable or missing number taken as 0. For
        // example, newnumber "12" and ghnumber "15" give -3, and ghnumber alone "5" gives -5.
        return NumberParser.parseInt(newnumber,0) - NumberParser.parseInt(ghnumber,0);
    }


    /**
     * Appends the half-day label to the visit date as given, without reformatting it.
     */
    public String getDate() {
        if (TextUtils.isEmpty(visitdate)) {
            return "不详";
        }
        String visitTypeStr = "";
        if (!TextUtils.isEmpty(visittype)) {
            // Only "1" means morning. Any other non-empty value, not just "2", is shown as
            // afternoon.
            visitTypeStr = visittype.equals("1") ? "  上午" : "  下午";
            return visitdate + visitTypeStr;
        }else {
            return visitdate;
        }
    }

    /**
     * Assumes visitdate is at least 6 characters like "20170905": inserting at 6 first keeps index
     * 4 valid, giving "2017-09-05". Null or empty input gives "不详"; other shorter input throws.
     */
    public String getTime() {
        if (TextUtils.isEmpty(visitdate)) {
            return "不详";
        }
        StringBuilder visitDate = new StringBuilder(visitdate);
        visitDate.insert(6,"-");
        visitDate.insert(4,"-");
        String visitTypeStr = "";
        if (!TextUtils.isEmpty(visittype)) {
            visitTypeStr =  visittype.equals("1") ? "  上午" : "  下午";
            return visitDate + visitTypeStr;
        }
        return visitDate.toString();
    }
}
