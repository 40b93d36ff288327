package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Base department fields, extended by NurseDeptsRes; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDeptBean implements Serializable{


    /**
     * id : 3b29400d8f744f2b9fd7807f550870d5
     * creatorId : fbe331c5e14c4ff3a69ea175354cdcc2
     * modifierId : fbe331c5e14c4ff3a69ea175354cdcc2
     * creatorType : sns_user
     * modifierType : sns_user
     * deptName : 1639
     * deptContent : 111
     * hosId : admin
     * stdDeptId : it
     */

    public String id;
    public String creatorId;
    public String modifierId;
    public Date createTime;
    public Date modifyTime;
    public String hosId;
    public String deptName;
    public String stdDeptId;
    public String deptContent;
    public String  creatorType;
    public String  modifierType;


}
