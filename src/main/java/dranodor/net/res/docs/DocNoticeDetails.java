/*
 * Describes a doctor's notice and turns its raw fields into display text. getNoticeType maps the
 * type code to a Chinese label. getTimeValid uses that same code to choose between showing the
 * creation date and showing a start-to-end date range.
 */
package dranodor.net.res.docs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述:  公告通知
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeDetails implements Serializable {

    public String id;//		number(id)			公告ID
    public String content;//		string			公告内容
    public String docId;//		number(id)			医生ID
    public Date noticeStartDate;
    public Date noticeEndDate;
    public String restTime;//		string			停诊类型:1一天/2半天/3上午/4下午
    public Date createTime;//		datetime			创建时间
    public String creatorId;//		number(id)			创建人ID
    public String creatorType;//		string			创建人类型
    public String noticeType;//		string			公告类型: REST_NOT(有效时间内停诊),  DOC_NOT(有效期不停诊，显示发布日期)

    public String getNoticeType() {
        // Any code other than the two known ones, null included, leaves this empty label.
        String s="";
        if ("REST_NOT".equals(noticeType))
            s="停诊公告";
        if ("DOC_NOT".equals(noticeType))
            s="普通公告";
        return s;
    }

    public String getTimeValid() {

        // For DOC_NOT the start and end dates are ignored and only the creation date is shown.
        if ("DOC_NOT".equals(noticeType))
            return DateUtil.formatDate(createTime, DateUtil.DATE_FORMAT);

        if (noticeEndDate==null&&noticeStartDate==null)
            return "";

        String start="";
        if (noticeStartDate!=null)
            start= DateUtil.formatDate(noticeStartDate, DateUtil.DATE_FORMAT);

        String end="";
        if (noticeEndDate!=null)
            end= DateUtil.formatDate(noticeEndDate, DateUtil.DATE_FORMAT);

        // Equal dates collapse to one, so a notice starting and ending on the same day shows only
        // that day. The separator is added only when both parts are non-empty, so a single present
        // date is returned alone.
        if (start.equals(end))
            end="";
        if (!TextUtils.isEmpty(start)&&!TextUtils.isEmpty(end))
            start+=" ~ ";

        start+=end;
        return start;
    }
}
