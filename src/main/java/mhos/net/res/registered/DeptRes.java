/*
 * Top-level department that has sub-departments. The list can arrive under either of two field
 * names, depending on the data source. The getters let callers read a code and a list without
 * knowing which source was used.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {
    public String id;
    public String deptCode;
    public String deptName;

    /**
     * 平台参数
     */
    public List<DeptsMinorRes> subDeptList;

    /**
     * 网站参数
     */
    public List<DeptsMinorRes> yyghYyksList;

    /**
     * An empty deptCode is replaced with id and stored.
     */
    public String getDeptCode() {
        if (TextUtils.isEmpty(deptCode)) {
            deptCode = id;
        }
        return deptCode;
    }

    /**
     * Prefers the non-empty subDeptList, then the non-empty yyghYyksList. When both are missing or
     * empty it returns a new empty list, so adding to the result never changes this object.
     */
    public List<DeptsMinorRes> getItem() {
        if (subDeptList != null && subDeptList.size() > 0) {
            return subDeptList;
        } else if (yyghYyksList != null && yyghYyksList.size() > 0) {
            return yyghYyksList;
        }
        return new ArrayList<>();
    }
}
