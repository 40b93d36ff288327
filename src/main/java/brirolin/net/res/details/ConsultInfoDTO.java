/*
 * Holds one consultation as deserialized from JSON, with unknown fields ignored, and adds derived
 * accessors for list and detail views. Attachment URLs are built from attaList on the first
 * getImageUrls call and then cached, so later changes to attaList are not reflected. The patient
 * id comes from userPat when it is present, else from consultInfo. getConsultId and isReplyHistory
 * read consultInfo directly and need it set.
 */
package brirolin.net.res.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.data.chat.FollowDocpat;
import modulebase.data.consult.ConsultInfo;
import modulebase.data.consult.ConsultPraiseRecord;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoDTO implements Serializable {

    /**
     * 未读回复数量
     */
    public int noReadReplyCount;
    public List<ConsultReplyRes> consultMessage;

    /**
     * 咨询单信息
     */
    public ConsultInfo consultInfo;

    public String consultStatusDescription;

    /**
     * 还需等待时间
     */
    public int payWaitSeconds;

    /**
     * 互联网医院图文咨询从申请到与医生建立联系之间的等待时长
     */
    public String betweenConsultTime;

    /**
     * 病人信息
     */
    public UserPat userPat;

    public DocRes userDocVo;

    public FollowDocpat followDocpat;

    public ConsultPraiseRecord praiseRecord;

    // 当前处于未支付状态的用户排位
    public int waitCount;

    public String stdDeptName;

    /**
     * 通用附件
     */
    public List<AttaRes> attaList;

    /**
     * Cache filled by getImageUrls; it stays null until that first call.
     */
    private ArrayList<String> imageUrls;

    /**
     * Trims each attachment URL in list order. getAttaList replaces a null list with an empty one,
     * so with no attachments the result is an empty list rather than null.
     */
    public ArrayList<String> getImageUrls(){
        if(imageUrls == null){
            imageUrls = new ArrayList<>();
            attaList = getAttaList();
            for(int j = 0 ; j < attaList.size();j ++){
                AttaRes attaRes = attaList.get(j);
                imageUrls.add(attaRes.getUrl().trim());
            }
        }

        return imageUrls;
    }

    public List<AttaRes> getAttaList(){
        if(attaList==null)
            attaList = new ArrayList<AttaRes>();
        return attaList;
    }

    /**
     * True only when the unread reply count is 0; a count such as 3 yields false.
     */
    public boolean isRead(){
        return NumberParser.parseInt(String.valueOf(noReadReplyCount),0) == 0;
    }

    public boolean isReplyHistory(){
        return consultInfo.lastReplyTime != null;
    }

    public String getConsultId(){
       return consultInfo.id;
    }

    /**
     * Prefers userPat.id. Only when userPat is null is consultInfo.patId used, so the initial
     * value is always overwritten.
     */
    public String getPatId(){
        String patId = "qwe";
        if(userPat!=null){
            patId = userPat.id;
        }
        if(userPat==null)
            patId = consultInfo.patId;
        return patId;
    }

    public boolean isPraise(){
        return praiseRecord != null;
    }

}
