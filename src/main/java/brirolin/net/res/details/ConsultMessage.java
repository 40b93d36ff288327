/*
 * Represents one chat message in a consultation, deserialized from JSON with unknown fields
 * ignored. replyContent carries a JSON payload whose shape depends on replyContentType. getExamine
 * and getArticle parse it lazily into cached objects. getNurseData and getContinuedData copy
 * fields from it into this object's service and recipe fields, so they must be called before those
 * fields are read. getMsgType, getReplyTime and getDuration derive display values from the raw
 * fields.
 */
package brirolin.net.res.details;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;
import com.jalvalio.utils.JsonUtil;

import java.io.Serializable;
import java.util.Date;

import brirolin.net.res.other.ChatExamine;

import modulebase.data.chat.ChatArticleBean;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessage implements Serializable {

    /**
     * 子互医咨询记录ID
     */
    public String consultId;

    /**
     * 服务id：比如药单 图文
     */
    public String serviceId;

    public String serviceTitle;

    public String serviceMsg;

    public String serviceName;

    public String docId;

    /**
     * 回复发送人类型:USER（医生或病人） SYS（系统）
     */
    public String msgLevel;

    public String sendId;

    /**
     * 消息类型
     * newWaitConsult:门诊消息； replyServiceInfo:咨询消息; orderMsg:支付消息;nurseForward:在线护士转发医生;replyMsg:文字消息;
     */
    public String clientStr;

    /**
     * 回复信息
     */
    public String replyContent;

    /**
     * 回复内容类型
     */
    public String replyContentType;

    /**
     * 回复ID（病人、子互医）
     */
    public String replierId;

    /**
     * 回复类型（病人、子互医）
     */
    public String replierType;

    /**
     * 回复时间
     */
    public Date replyTime;

    /**
     * 创建时间
     */
    public Date createTime;

    // 评估表单
    public ChatExamine getExamine(){
        // Parsed once and cached. When parsing yields null, an empty ChatExamine is cached
        // instead, so callers never get null.
        if(chatExamine == null){
            chatExamine=(ChatExamine) JsonUtil.fromJson(replyContent,ChatExamine.class);
        }
        if(chatExamine == null)
            chatExamine = new ChatExamine();
        return chatExamine;
    }
    public void setChatExamine(ChatExamine chatExamine){
        this.chatExamine = chatExamine;
    }
    private ChatExamine chatExamine;

    /**
     * Falls back to createTime when no reply time was sent; if both are null the result is null.
     */
    public Date getReplyTime(){
        if(replyTime == null)
            return createTime;
        return replyTime;
    }

    public boolean is7NError;

    /**
     * 本地固定参数Path 例如：语音内容路径
     */
    public String localityPath;

    /**
     * 时长
     */
    public String duration;

    /**
     * 是否有附件
     */
    public Boolean hasAtta;
    /**
     * 是否已读
     */
    public Boolean isRead;

    /**
     * 订单单号
     */
    public String recipeOrderId;

    /**
     * 处方诊断
     */
    public String recipeDiagnosis;

    //文章
    public ChatArticleBean getArticle(){
        // Same lazy parse-and-cache as getExamine, with an empty ChatArticleBean cached when
        // parsing yields null.
        if(chatArticle == null){
            chatArticle=(ChatArticleBean) JsonUtil.fromJson(replyContent,ChatArticleBean.class);
        }
        if(chatArticle == null)
            chatArticle = new ChatArticleBean();
        return chatArticle;
    }

    /**
     * SYS系统消息（包含历史数据）
     * USER普通消息
     */
    public String getMsgType(){
        // An empty content type is treated as TEXT before msgLevel is checked. Otherwise USER
        // messages keep their own content type, and every other level, including null, maps to
        // SYS.
        if(TextUtils.isEmpty(replyContentType)){
            return "TEXT";
        }else if ("USER".equals(msgLevel)){
            return replyContentType;
        }else{
            return "SYS";
        }
    }

    public int sendType;   //1.系统消息 2. 用户消息

    public String getDuration() {
        if(TextUtils.isEmpty(duration))
            return "";
        // The duration is stored as milliseconds in text. For example, "125000" gives 125 s, which
        // is 2 minutes and 5 seconds, so the result is "2′5″". Unparseable text becomes 0 and
        // returns an empty string, as does anything under one second. Exactly 60000 gives "1′"
        // with no seconds part.
        int time = NumberParser.parseInt(duration,0) / 1000;   //总时长秒单位
        // 计算分钟
        String durTime = "";
        int minute = time / 60;   //分钟
        if (minute > 0) {
            durTime += (minute + "′");
        }
        // 计算 秒
        int second = time % 60;
        if(second > 0){
            durTime += (second + "″");
        }
        return durTime;
    }

    private ChatArticleBean chatArticle;

    @JsonIgnore
    public void getNurseData(){
        // Only NURSE messages are read. A missing key throws JSONException, which is printed, and
        // the fields assigned before that key keep their new values.
        if("NURSE".equals(replyContentType)){
            try {
                JSONObject object=new JSONObject(replyContent);
                serviceTitle = object.get("title").toString();
                serviceMsg=object.get("content").toString();
                serviceName =object.get("name").toString();
                serviceId =object.get("id").toString();
                docId =object.get("docId").toString();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @JsonIgnore
    public void getContinuedData(){
        // Only RECIPE messages are read, with the same partial assignment as getNurseData when a
        // key is missing.
        if("RECIPE".equals(replyContentType)){
            try {
                JSONObject object=new JSONObject(replyContent);
                recipeDiagnosis = object.get("recipeDiagnosis").toString();
                recipeOrderId =object.get("recipeOrderId").toString();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

    }

}
