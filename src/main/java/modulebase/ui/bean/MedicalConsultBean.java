package modulebase.ui.bean;

import java.io.Serializable;

/**
 * @describe：现场医疗 咨询填写
 */

public class MedicalConsultBean implements Serializable {
    public String medicalTime;//预约时间
    public String medicalDetails;//预约详情
    public String docId;//医生id
    public String docAvatar;//医生头像
    public String docName;
    public String docTitle;//头衔
    public String docPrice;//价格
    public String docSc;//擅长
    public String docGender;//性别
    public String docDeptName;//科室
    public String docHosName;//医院
    public int replyNumber;
}
