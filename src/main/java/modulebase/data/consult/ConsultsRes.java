/*
 * Response that wraps one consult with its doctor, patient, follow relation, attachments and
 * praise record. Several helpers read consultInfo without checking it for null, so it must be
 * present before they are called. The image URL list is built once from the attachments and then
 * cached.
 */
package modulebase.data.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.data.chat.FollowDocpat;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultsRes implements Serializable {

    public ConsultInfo consultInfo;
    public FollowDocpat followDocpat;
    public DocRes userDocVo;
    public String waitCount;
    public String noReadReplyCount;
    public List<UserCommonPatRecord> userCommonPatRecordList;
    public ConsultPraiseRecord praiseRecord;
    public UserPat userPat;
    private ArrayList<String> imageUrls;
    private boolean sas;
    public List<AttaRes> attaList;

    /**
     * Returns true only when the unread reply count parses as 0, with a missing count read as 0,
     * and consultInfo.isRead is exactly the string true.
     */
    public boolean isRead() {
        return NumberParser.parseInt(noReadReplyCount, 0)==0&&"true".equals(consultInfo.isRead);
    }


    /**
     * Sets both conditions that isRead checks, so isRead returns true right after this call.
     */
    public void setReadAll() {
        this.noReadReplyCount = "0";
        this.consultInfo.isRead = "true";
    }

    /**
     * The list is built on the first call and cached, so attachments added to attaList later do
     * not appear in it.
     */
    public ArrayList<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            String url;
            attaList = getAttaList();
            for (int i = 0; i < attaList.size(); i++) {
                AttaRes bean = attaList.get(i);
                url = bean.getUrl();
                imageUrls.add(url);
            }
        }
        return imageUrls;
    }


    public List<AttaRes> getAttaList() {
        if (attaList == null) attaList = new ArrayList<>();
        return attaList;
    }

    public String getConsultId() {
        return consultInfo.id;
    }

    public boolean isReplyHistory() {
        if (consultInfo.lastReplyTime == null) return false;
        return true;
    }


    public boolean isPraise() {
        if (null != praiseRecord) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passing true installs an empty record. Passing false keeps any existing record, so isPraise
     * does not go back to false.
     */
    public void setPraise(boolean ispraise) {
        if (ispraise) {
            praiseRecord = new ConsultPraiseRecord();
        }
    }

    public String getFollowDocpatId() {
        if (followDocpat != null) {
            return followDocpat.id;
        }
        return "";
    }

    /**
     * Takes compatRecord from the first entry only; a null or empty list gives an empty string.
     */
    public String getCompatRecord() {
        String record = "";
        UserCommonPatRecord userCommonPatRecord = null;
        if (userCommonPatRecordList != null && userCommonPatRecordList.size() > 0) {
            userCommonPatRecord = userCommonPatRecordList.get(0);
        }
        if (userCommonPatRecord != null) {
            record = userCommonPatRecord.compatRecord;
        }

        return record;
    }


}
