/*
 * Tree node for a standard department: sonGbDeptList nests children of the same type, so a whole
 * hierarchy comes from one JSON document.
 */
package mhos.net.res.dept;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysGbDept implements Serializable {

    /**
     * gbDeptCode : BGS
     * gbDeptName : 办公室
     * sonGbDeptList : [{"gbDeptCode":"002","gbDeptName":"妇科","sonGbDeptList":[],"superGbDeptCode":"MAKE"}]
     * superGbDeptCode : MAKE
     */

    public String gbDeptCode;
    public String gbDeptName;
    /**
     * Empty for a leaf, as in the sample above.
     */
    public List<SysGbDept> sonGbDeptList;
    public String superGbDeptCode;// #上级科室编码
}
