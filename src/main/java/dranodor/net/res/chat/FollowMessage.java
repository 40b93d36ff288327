/*
 * One chat message between patient and doctor, parsed from JSON. msgType decides how msgContent is
 * read. It is either plain text, or JSON for articles, examinations and consults, which the
 * getters parse on first use and cache in fields. For recipes, getContinuedData copies the JSON
 * into recipeDiagnosis and recipeOrderId. getLastChatContent builds a one-line list preview, and
 * getDuration builds an audio length label.
 */
package dranodor.net.res.chat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;
import com.jalvalio.utils.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import modulebase.data.chat.ChatArticleBean;
import modulebase.data.chat.ChatConsultBean;
import modulebase.data.chat.ChatExamineBean;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessage implements Serializable {


    public String clientStr;
    public String sendId;
    public String followDocpatId;
    public Date createTime;
    public String msgContent;
    public String msgReciverId;
    public String msgReciverType;
    public String msgSenderId;
    public String msgSenderType;
    public String msgType;
    public String msgViewType;
    public String msgLevel;
    public Boolean msgReadStatus;
    public Date msgReadTime;
    public String duration;
    public String localityPath;
    public String recipeDiagnosis;
    public String recipeOrderId;
    public int sendType;

    public  boolean is7NError;

    private ChatArticleBean chatArticle;
    private ChatExamineBean chatExamine;

    /**
     * A null msgType is set to empty first, since switching on a null String throws; empty and
     * unknown types get the default label.
     */
    public String getLastChatContent() {
        if (msgType == null) msgType = "";
        switch (msgType) {
            case "TEXT":
                return msgContent;
            case "PIC":
                return "[图片]";
            case "AUDIO":
                return "[语音]";
            case "INSPECT":
                return "[检验]";
            case "CHECK":
                return "[检查]";
            case "ARTICLE":
                return "[文章]";
            case "RECIPE":
                return "医生为您开具了处方";
            case "CONSULT":
                // VIDEO and CONTINUATION_CONSULT consults get their own labels; other types, or a
                // null parse result, fall through to the generic consult label.
                ChatConsultBean consultBean = getConsultMsg();
                if (consultBean != null) {
                    if ("VIDEO".equals(consultBean.consultType))
                        return "[视频咨询]";
                    if ("CONTINUATION_CONSULT".equals(consultBean.consultType))
                        return "[复诊续方]";
                }
                return "[咨询]";
            default:
                return "升级版本查看";
        }
    }

    /**
     * Returns whether the sender type is PAT, the same test isMeSender makes.
     */
    public boolean getMsgSenderType() {
        return "PAT".equals(msgSenderType);
    }

    public String getMsgType() {
        return msgType;
    }

    public ArrayList<String> getUrls() {
        ArrayList<String> list = new ArrayList<>();
        list.add(msgContent);
        return list;
    }

    // Formats the audio length (ms) as minutes/seconds, padded with spaces for longer clips
    public String getDuration() {
        if (TextUtils.isEmpty(duration)) return "";
        String result = "";
        String points = "";
        // Converts milliseconds to whole seconds, falling back to 0, and each threshold passed
        // adds a full-width space. Example: "75000" is 75 s, which passes 10, 30 and 60, giving
        // "1′15″" plus three spaces.
        int dura = (int) (NumberParser.parseLong(duration, 0L) / 1000);
        if (dura > 10) result += "　";
        if (dura > 30) result += "　";
        if (dura > 60) result += "　";
        if (dura > 120) result += "　";

        int min = dura / 60;
        if (min > 0) {
            points += min + "′";
        }
        int sec = dura % 60;
        // Zero parts are skipped, so 60 s shows only "1′", and under one second leaves only the
        // padding, which is empty.
        if (sec > 0) {
            points += sec + "″";
        }

        return points + result;
    }

    public ChatArticleBean getArticle() {
        // Parsed once and cached; a null parse result is replaced by an empty bean, so callers
        // always get an object.
        if (chatArticle == null)
            chatArticle = (ChatArticleBean) JsonUtil.fromJson(msgContent, ChatArticleBean.class);
        if (chatArticle == null)
            chatArticle = new ChatArticleBean();
        return chatArticle;
    }
    public ChatExamineBean getExamine() {
        // Unlike getArticle, this returns null when parsing yields null, and it then parses again
        // on the next call.
        if (chatExamine == null)
            chatExamine = (ChatExamineBean) JsonUtil.fromJson(msgContent, ChatExamineBean.class);
        return chatExamine;
    }


    @JsonIgnore
    ChatConsultBean consultBean;

    @JsonIgnore
    public ChatConsultBean getConsultMsg() {
        if (consultBean == null)
            consultBean = (ChatConsultBean) JsonUtil.fromJson(msgContent, ChatConsultBean.class);
        return consultBean;
    }

    /**
     * Acts only on RECIPE messages. If msgContent is not valid JSON or lacks a key, the
     * JSONException is printed and any field not yet assigned keeps its value.
     */
    public void getContinuedData(){
        if ("RECIPE".equals(msgType)) {
            try {
                JSONObject jsonObject = new JSONObject(msgContent);
                recipeDiagnosis = jsonObject.get("recipeDiagnosis").toString();
                recipeOrderId = jsonObject.get("recipeOrderId").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @JsonIgnore
    public boolean isMeSender(){
        return "PAT".equals(msgSenderType);
    }
}
