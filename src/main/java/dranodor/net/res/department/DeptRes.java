/*
 * Holds one department entry read from JSON, with unknown properties ignored, and supplies
 * fallbacks for missing data. getDeptCode falls back to id when the code is empty, and getItem
 * picks whichever of the two child lists has entries.
 */
package dranodor.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 科室列表包含的子科室列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {

    public String id;
    public String deptCode;
    public String deptName;


    public List<DeptsMinorRes> subDeptList;
    public List<DeptsMinorRes> yyghYyksList;

    // 没有科室代码时用id代替
    public String getDeptCode() {
        // The fallback writes id into deptCode, so after the first call the field itself holds id.
        if (TextUtils.isEmpty(deptCode))
            deptCode=id;
        return deptCode;
    }

    // 优先返回subDeptList，其次yyghYyksList，都为空时返回空列表
    public List<DeptsMinorRes> getItem() {

        // A non-null but empty list is skipped just like null, so an empty subDeptList still lets
        // a filled yyghYyksList win.
        if (subDeptList!=null&&subDeptList.size()>0)
            return subDeptList;

        if (yyghYyksList!=null&&yyghYyksList.size()>0)
            return yyghYyksList;

        // A fresh empty list is returned instead of null, and adding to it changes neither field.
        return new ArrayList<>();
    }
}
