package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Nursing department; it redeclares id, which hides SysDeptBean.id, so the two fields can differ.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NurseDeptsRes  extends SysDeptBean {

    /**
     * creatorId : 1000000
     * id : 402881906576d1a4016577024b0e0000
     * modifierId : 1000000
     * deptCode : 0001
     * deptName : 儿科护理
     * hosId : 402880closee
     * deptIcon : null
     */

    public String deptCode;
    public String deptIcon;
    public String id;

    /**
     * A primitive, so it reads 0 when absent.
     */
    public int  sort;
}
