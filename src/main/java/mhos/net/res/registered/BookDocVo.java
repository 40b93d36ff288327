/*
 * Doctor entry for booking, with profile fields and the department's schedule list from the
 * server. getScheme picks one schedule to show and caches it. It also fills a missing department
 * name from that schedule, so deptName can change after the first call.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookDocVo implements Serializable {


    /**
     *     平台医生ID
     */
    public String platDocId;

    /**
     *     平台机构ID
     */
    public String platHosId;

    /**
     * 医生ID
     */
    public Integer bookDocId;


    /**
     * 所属科室ID
     */
    public Integer bookDeptId;


    /**
     * 所属机构ID
     */
    public Integer bookHosId;


    /**
     * 是否展示key
     */
    public Boolean enable;


    /**
     * 医生排序
     */
    public Integer showIndex;


    /**
     * 创建人
     */
    public Integer creator;


    /**
     * 创建时间
     */
    public Date createTime;


    /**
     * 维护人
     */
    public Integer modifier;


    /**
     * 维护时间
     */
    public Date modifyTime;


    /**
     * 医生昵称
     */
    public String docName;

    /**
     * 是否同步号源
     */
    public Boolean autoSync;


    /**
     * 是否关注
     */
    public String isCollect;


    /**
     * 关注ID
     */
    public Integer collectId;

    /**
     * 性别
     */
    public String docSex;
    /**
     * 头像
     */
    public String docAvatar;

    /**
     * 医生职称
     */
    public String docTitle;

    /**
     * Doctor résumé text, kept separate from docGoodat and docDescription.
     */
    public String docResume;

    /**
     *擅长
     */
    public String docGoodat;


    /**
     * 医生描述
     */
    public String docDescription;

    /**
     * 医生最新排班状态
     */
    public String schemeStatus;

    /**
     * 医生要出诊的时间
     */
    public String schemeDay;


    /**
     * 设置有效天数
     */
    public Integer bookDocCount;

    /**
     * 所属科室
     */
    public String deptName;

    /**
     * 所属机构名称
     */
    public String hosName;


    /**
     * 所属机构级别
     */
    public String hosLevel;



    /**
     * 医生资质
     */
    public String docDegree;

    /**
     * 新医生
     */
    public Boolean isNew;


    /**
     * 科室下医生的排班列表
     */
    public List<BookSchemeVo> deptSchemeList;

    /** 一般是预约量 */
    private BookScheme bookScheme;

    /**
     * Returns the first schedule of the first entry in deptSchemeList and caches it in bookScheme.
     * When either list is null or empty it returns null and caches nothing, so a later call
     * retries.
     */
    public BookScheme getScheme() {
        if (bookScheme != null) return bookScheme;

        // Here bookScheme is still null, so null is returned.
        if (deptSchemeList == null || deptSchemeList.size() == 0) return bookScheme;
        List<BookScheme> schemeList = deptSchemeList.get(0).schemeList;
        if (schemeList == null || schemeList.size() == 0) return bookScheme;

        // From here the result is cached. Later calls return it even if deptSchemeList changes.
        bookScheme = schemeList.get(0);

        // 排班为空时补一个预约量为0的排班
        if (bookScheme == null) {
            bookScheme = new BookScheme();
            // Set explicitly because numUnlock is an Integer and would otherwise stay null.
            bookScheme.numUnlock = 0;
        }

        // 未返回科室名称时取排班中的科室名称
        if (TextUtils.isEmpty(deptName)) {
            deptName = bookScheme.deptName;
        }
        return bookScheme;
    }

}
