/*
 * Doctor card parsed from JSON: the doctor, the follow link, reply statistics, content counts and
 * lists, notices, and the services the doctor offers. initOpenBusiness copies each service's used
 * flag from docServeList into a six-slot array that the isOpen methods read; until it runs, they
 * see the array's defaults. The price getters search docServeList again and build display labels,
 * adding the doctor's reply count where one applies.
 */
package dranodor.net.res.card;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.data.consult.ConsultsRes;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;

import dranodor.net.res.article.DocArticleRes;
import dranodor.net.res.docs.DocNoticeDetails;
import dranodor.net.res.docs.FollowDocpat;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.photos.MDocPhotosRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocCardRes implements Serializable {

    public DocRes doc;

    @JsonIgnore
    public boolean isfollow;

    public FollowDocpat followDocpat;

    public String averageReplyTime;
    /**
     * 总咨询数量
     */
    public int consultInfoCount;

    public List<DocKnowRes> snsKnowledgeList;

    public List<MDocPhotosRes> userDocAlbums;

    public List<DocArticleRes> userDocArticleList;

    public List<ConsultsRes> consultInfoList;

    public int docAlbumsCount;
    /**
     * 科普
     */
    public int snsKnowledgeCount;
    /**
     * 文章
     */
    public int docArticleCount;
    /**
     * 更新通知
     */
    public DocNoticeDetails userDocNotice;
    /**
     * 休息通知
     */
    public DocNoticeDetails userDocRestNotice;

    public List<UserDocServe> docServeList;

    // Open flags: picture, phone, video, booking, outpatient appointment, continuation consult
    @JsonIgnore
    private boolean[] isOpneConsultl = new boolean[]{false, false, false, true, false, false};

    /**
     * Both the id and the name come from doc, so doc must be set before calling.
     */
    @JsonIgnore
    public String getDocId() {
        return doc.id;
    }
    @JsonIgnore
    public String getDocName() {
        return doc.docName;
    }

    /**
     * Turns a null docServeList into an empty one, then sets the slot of each known moduleId from
     * getUsed(). Unknown ids are skipped, a repeated id keeps its last value, and unlisted
     * services keep their defaults, where only BOOK starts open.
     */
    @JsonIgnore
    public void initOpenBusiness() {
        if (docServeList == null)
            docServeList = new ArrayList<>();
        for (int i = 0; i < docServeList.size(); i++) {
            UserDocServe serve = docServeList.get(i);
            String moduleId = serve.moduleId;
            if ("CONSULT_PIC".equals(moduleId)) {
                isOpneConsultl[0] = serve.getUsed();
            }
            if ("CONSULT_PHONE".equals(moduleId)) {
                isOpneConsultl[1] = serve.getUsed();
            }
            if ("CONSULT_VIDEO".equals(moduleId)) {
                isOpneConsultl[2] = serve.getUsed();
            }
            if ("BOOK".equals(moduleId)) {
                isOpneConsultl[3] = serve.getUsed();
            }
            if ("APPOINTMENT_OUTPATIENT".equals(moduleId)) {
                isOpneConsultl[4] = serve.getUsed();
            }
            if ("CONSULT_CONTINUATION".equals(moduleId)) {
                isOpneConsultl[5] = serve.getUsed();
            }
        }
    }

    /**
     * Needs a doc whose bookDocId and bookHosId are both non-empty; only then does the BOOK slot
     * decide. So with both ids set and no BOOK entry, the default true is returned.
     */
    @JsonIgnore
    public boolean isOpenRegistration() {
        if (doc == null) return false;
        if (TextUtils.isEmpty(doc.bookDocId) || TextUtils.isEmpty(doc.bookHosId)) {
            return false;
        }
        return isOpneConsultl[3];
    }

    @JsonIgnore
    public boolean isOpenPlusn() {
        return isOpneConsultl[4];
    }


    /**
     * Open when picture or video consulting is open; phone is not considered.
     */
    @JsonIgnore
    public boolean isOpenInquiry() {
        boolean openConImage = isOpneConsultl[0];
        if (!openConImage)
            openConImage = isOpneConsultl[2];
        return openConImage;
    }

    @JsonIgnore
    public boolean isOpenConImage() {
       return isOpneConsultl[0];
    }

    @JsonIgnore
    public boolean isOpenConVideo() {
        return isOpneConsultl[2];
    }

    @JsonIgnore
    public boolean isOpenReview() {
        return isOpneConsultl[5];
    }


    /**
     * The label is the CONSULT_PIC price or the placeholder, plus "/N条" unless the reply count N
     * is negative. A servePrice parsing to 500 with a count of 3 gives "5.0元/3条".
     */
    @JsonIgnore
    public String getConImagePrice() {
        String price = "--元";
        // Checked first because the price lookup iterates docServeList, which stays null until
        // parsing or initOpenBusiness fills it.
        if (docServeList == null) {
            return price;
        }
        String conImagePrice = getConVideoPrice("CONSULT_PIC");
        if (!TextUtils.isEmpty(conImagePrice))
            price = conImagePrice;
        if (getConImgeCount() < 0)
            return price;
        return price + "/" + getConImgeCount() + "条";
    }

    /**
     * Video labels add no reply count.
     */
    @JsonIgnore
    public String getConVideoPrice() {
        String price = "--元";
        if (docServeList == null) {
            return price;
        }
        String conVideoPrice = getConVideoPrice("CONSULT_VIDEO");
        if (!TextUtils.isEmpty(conVideoPrice))
            price = conVideoPrice;
        return price;
    }

    /**
     * Works like the picture label, but uses CONSULT_CONTINUATION and the continuation reply
     * count.
     */
    @JsonIgnore
    public String getConReviewPrice() {
        String price = "--元";
        if (docServeList == null) {
            return price;
        }
        String conReviewPrice = getConVideoPrice("CONSULT_CONTINUATION");
        if (!TextUtils.isEmpty(conReviewPrice))
            price = conReviewPrice;
        if (getContinuationCount() < 0)
            return price;
        return price + "/" + getContinuationCount() + "条";
    }

    // Price of the given service in yuan (servePrice is in fen), empty if not offered
    private String getConVideoPrice(String moduleId) {
        String conPrice = "";
        for (UserDocServe serve : docServeList) {
            // Stops at the first match. The result is empty, not the placeholder, when nothing
            // matches, so callers keep their default.
            if (serve.moduleId.equals(moduleId)) {
                String servePrice = serve.servePrice;
                // Converts fen to yuan through double division, so 1250 gives "12.5元" and 1000
                // gives "10.0元".
                conPrice = NumberParser.parseDouble(servePrice) / 100.0 + "元";
                break;
            }
        }
        return conPrice;
    }

    /**
     * A negative count here makes the price labels drop the count suffix.
     */
    public int getConImgeCount() {
        return doc.consultCanReplyNumber;
    }

    public int getContinuationCount() {
        return doc.continuationCanReplyNumber;
    }
}
