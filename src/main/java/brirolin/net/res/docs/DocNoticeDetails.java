/*
 * Holds a doctor's notice from JSON and turns its type code and validity dates into display text.
 * getNoticeType maps the two known codes to labels and anything else to empty. getTimeValid
 * formats dates with DateUtil.defaultFormat.
 */
package brirolin.net.res.docs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeDetails implements Serializable {

    /**
     * 主键编号
     */
    public String id;

    /**
     * 医生ID
     */
    public String docId;

    /**
     * 通知内容
     */
    public String content;

    /**
     * 有效时间START
     */
    public Date noticeStartDate;

    /**
     * 有效时间END
     */
    public Date noticeEndDate;

    /**
     * 公告类型 REST_NOT:停诊公告,DOC_NOT:普通公告
     */
    public String noticeType;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 创建人编号
     */
    public String creatorId;

    /**
     * 创建人类型
     */
    public String creatorType;

    /**
     * 停诊时间
     */
    public String restTime;

    public String getNoticeType(){
        String strRule = "";
        if("REST_NOT".equals(noticeType))
            strRule="停诊公告";
        if("DOC_NOT".equals(noticeType))
            strRule="普通公告";
        return strRule;
    }
    /**
     * Plain DOC_NOT notices show only their creation time. Otherwise the range "start ~ end" is
     * built. When start and end format to the same text, or either is missing, only the present
     * value is shown without the separator. Both missing yields empty.
     */
    public String getTimeValid() {
        String timeStr="";
        if("DOC_NOT".equals(noticeType))
            return DateUtil.formatDate(createTime, DateUtil.defaultFormat);
        if(noticeEndDate == null && noticeStartDate == null)
            return "";

        String s="",e="";
        if (noticeStartDate!=null)
            s=DateUtil.formatDate(noticeStartDate, DateUtil.defaultFormat);
        if (noticeEndDate!=null)
            e=DateUtil.formatDate(noticeEndDate, DateUtil.defaultFormat);
        String symbol=" ~ ";
        if(s.equals(e))
            e="";
        if(TextUtils.isEmpty(s)||TextUtils.isEmpty(e)) {
            symbol="";
        }
        timeStr=s+symbol+e;
        return  timeStr;
    }

}
