/*
 * Consult summary carried in a chat message; getConsultType turns its type code into a display
 * label.
 */
package modulebase.data.chat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatConsultBean implements Serializable  {
    public String consultId;
    public String consultType;
    public String consultContent;
    public int consultFee;//费用

    public String payFee;//费用


    /**
     * A null or empty code gives the generic 咨询 label, and an unrecognized code gives the upgrade
     * prompt rather than an empty string.
     */
    public String getConsultType() {
        if (TextUtils.isEmpty(consultType)) return "咨询";
       else  if ("PLATFORMPIC".equals(consultType)) return "科室咨询";
        else  if ("ONE2ONEPIC".equals(consultType)) return "图文咨询";
        else  if ("VIDEO".equals(consultType)) return "视频咨询";
        else  if ("CONTINUATION_CONSULT".equals(consultType)) return "复诊续方";
        else return "请升级新版本查看";
    }

}
