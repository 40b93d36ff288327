/*
 * Request to modify a patient's avatar, gender, name, ID number and type, birthday, age and area
 * code.
 */
package mmine.net.req.user;

import modulebase.net.req.MBaseReq;

public class MAccountPatUpdateReq extends MBaseReq {
	/* 就诊人头像 */
	public String patAvatar;
	/* 性别 */
	public String gender;
	/* 姓名 */
	public String patName;
	/* 证件号码 */
	public String patIdcard;
	/* 就诊人生日 */
	public String  patBirthday;
	/* 就诊人年龄 */
	public String patAge;
	
	public String patIdcardType;//证件类型
	
	public String areaCode;
	
	/**
	 * Preset to the patient-information modify operation.
	 */
	public String service="smarthos.user.pat.infomation.modify";
}
