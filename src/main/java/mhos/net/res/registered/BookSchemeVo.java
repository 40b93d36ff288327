/*
 * Schedule group for one department or doctor on a date. BookDocVo.getScheme reads the first
 * group's first schedule.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookSchemeVo implements Serializable {

    /**
     * 科室ID
     */
    public Integer bookDeptId;

    /**
     * 医生ID
     */
    public Integer bookDocId;

    /**
     * 日期与时间
     */
    public String date;

    /**
     * 科室名称
     */
    public String deptName;

    /**
     * 医生名称
     */
    public String docName;

    /**
     * 排班
     */
    public List<BookScheme> schemeList;
}
