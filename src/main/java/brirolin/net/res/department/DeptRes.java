/*
 * Department read from JSON, with fallbacks for its code and for which sub-department list to use.
 */
package brirolin.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 科室信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {
    /**
     * 唯一id
     */
    public String id;
    /**
     * 科室编码
     */
    public String deptCode;
    /**
     * 科室名称
     */
    public String deptName;

    /**
     * One of two possible sub-department lists; getItem prefers this one.
     */
    public List<DeptsMinorRes> subDeptList;

    /**
     * Fallback list, used by getItem only when subDeptList is null or empty.
     */
    public List<DeptsMinorRes> yyghYyksList;

    /**
     * 取得科室编码
     */
    public String getDeptCode() {
        // An empty or null code is replaced by id and stored back in the field, so later reads
        // return id directly.
        if (TextUtils.isEmpty(deptCode))
            deptCode = id;
        return deptCode;
    }

    /**
     * 获得科室列表
     */
    public List<DeptsMinorRes> getItem() {
        // Returns subDeptList if non-empty, else yyghYyksList if non-empty, else a fresh empty
        // list, so callers never get null.
        if (subDeptList != null && subDeptList.size() > 0)
            return subDeptList;
        if (yyghYyksList != null && yyghYyksList.size() > 0)
            return yyghYyksList;
        return new ArrayList<>();
    }

}
