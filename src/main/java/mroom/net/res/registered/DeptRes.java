/*
 * Holds a department whose child departments can arrive under either of two JSON lists; getItem
 * picks whichever one is filled.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 县级二级医院科室列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {

    public String id;
    public String deptName;
    public String deptCode;
    /**
     * Uses id when deptCode is empty and writes it back into deptCode.
     */
    public String getDeptCode(){
        if (TextUtils.isEmpty(deptCode)){
            deptCode=id;
        }
        return deptCode;
    }
    public List<DeptsMinorRes> subDeptList;//二级医院的科室
    public List<DeptsMinorRes> yyghYyksList;//县级医院的科室

    /**
     * Prefers subDeptList when both lists have entries. When neither has any, it returns a new
     * empty list rather than null.
     */
    public List<DeptsMinorRes> getItem() {
        if (subDeptList != null && subDeptList.size() > 0) {
            return subDeptList;
        }

        if (yyghYyksList != null && yyghYyksList.size() > 0) {
            return yyghYyksList;
        }

        return new ArrayList<>();
    }

}
