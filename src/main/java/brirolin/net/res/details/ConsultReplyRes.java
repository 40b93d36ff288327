/*
 * Models one reply in a consultation: the message, plus the replier as either a patient (userPat)
 * or a doctor (userDocVo). The display helpers pick the avatar, default icon and name from
 * whichever replier is set. When both are set, the doctor values win because they are assigned
 * last. Names are returned as Spanned HTML built by getName.
 */
package brirolin.net.res.details;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.util.GenderUtils;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultReplyRes extends MBaseResult {

    /**
     * 回复内容
     */
    public ConsultMessage consultMessage;
    /**
     * 回复人病人信息
     */
    public UserPat userPat;
    /**
     * 回复人医生信息
     */
    public DocRes userDocVo;

    /**
     * 前端自定义key
     */
    public String clientStr;

    /**
     * 通用附件
     */
    public List<AttaRes> attaList;

    /**
     * 当前回复信息的发送人 true：患者,false:医生
     */
    public boolean getMsgSenderType(UserPat userPat){
        // Compares the given patient's id with this reply's patient id. A null on either side, or
        // an empty given id, answers false (doctor).
        if(userPat==null)
            return false;
        if(this.userPat==null){
            return false;
        }

        String patId= userPat.id;
        if(TextUtils.isEmpty(patId)){
            return false;
        }
        return patId.equals(this.userPat.id);

    }
    public String getDept() {
        if(userDocVo==null)
            return "";
        // Department and title are joined by two spaces, a bar and two spaces, e.g. "Cardiology  |
        // Chief". Returns empty when there is no doctor.
        return userDocVo.deptName+"  |  "+userDocVo.docTitle;
    }
    public String getReplyHead() {
        String url="";
        if (userPat!=null)
            url=userPat.patAvatar;
        if (userDocVo!=null)
            url=userDocVo.docAvatar;
        return  url;
    }
    public int getIcon() {
        int code= GenderUtils.defaultPatientHead();
        if (userPat!=null)
            code=GenderUtils.genderToPatientCode(userPat.patGender);
        if (userDocVo!=null)
            code=GenderUtils.genderToDocCode(userDocVo.docGender);
        return code;
    }

    public Spanned getReplyName() {
        Spanned spanned = null;
        // Patient names are masked after the first character, so a three-character name becomes
        // its first character plus "**". Title and department are left empty.
        if (userPat!=null) {
            String name = userPat.patName;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < name.length(); i ++) {
                if(i == 0) {
                    sb.append(name.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            spanned=getName(sb.toString(), "", "");
        }
        if (userDocVo!=null) {
            spanned= getName(userDocVo.docName,userDocVo.docTitle,userDocVo.deptName);
        }
        return  spanned;
    }

    public static Spanned getName(String docName, String docTitle, String deptName) {
        if(docTitle == null){
            docTitle = "";
        }
        if(docTitle == null){
            deptName = "";
        }
        // The name is shown in #333333 at normal size. Title and department follow in smaller
        // #666666 text, each only when non-empty, separated by non-breaking spaces, with a bar
        // before the department.
        String body = "<html><body><font color=#333333>"+docName+"</font>";
        if(!TextUtils.isEmpty(docTitle))
            body=body+"<small><font color=#666666>&nbsp;&nbsp;"+docTitle+"</font></small>";
        if(!TextUtils.isEmpty(deptName))
            body=body+"<small><font color=#666666>&nbsp;&nbsp;|&nbsp;&nbsp;"+deptName+"</font></small>";
        body=body+"</body></html>";
        return Html.fromHtml(body);
    }

}
