package dranodor.net.res.department;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown JSON properties are ignored, so extra server fields do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotStdDept implements Serializable {
    public String id;//	number(id)	主键ID
    public String deptCode;//	string	科室代码
    public String deptName;//	string	科室名称
    public String deptIcon;//	string	图标
    public String deptAvatar;//	string	头像
    /**
     * The documented value is spelled FEMAIL, so a comparison with FEMALE would not match it.
     */
    public String docGender;//		string	性别要求：MALE(男性，默认), FEMAIL(女性)
    public Boolean enabled;//		boolean	是否启用
    public Date createTime;//		datetime	创建时间
    public String creatorId;//		number(id)	创建人id
    public String creatorType;//		string	创建人类型
    public Date modifyTime;//	datetime	修改时间
    public String modifierId;//	number(id)	修改人id
    public String modifierType;//	string	修改人类型
    /**
     * Boxed Integer, so a missing display order stays null rather than 0.
     */
    public Integer showIndex;//		number(showIndex)	显示顺序

}
