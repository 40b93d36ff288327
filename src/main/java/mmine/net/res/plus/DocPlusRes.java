/*
 * Response model that Jackson fills with one doctor–patient record and that can be serialized. Two
 * helpers change its state. getPat builds a patient object from the flat compat fields the first
 * time it is called and caches it. setDoc overwrites the doctor display fields from a DocRes.
 */
package mmine.net.res.plus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.images.ImagePath;

/**
 * Unknown JSON properties are skipped, so extra fields from the server do not make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocPlusRes implements Serializable{
    public String id;
    public String creatorId;
    public String modifierId;
    public Date createTime;
    public String modifyTime;

    public String docId;
    public String patId;

    public String docAvatar;
    public String docName;
    public String docTitle;

    public String patAvatar;
    public String patReadTime;

    public String hosName;
    public String deptName;

    public String arrangeTime;
    public String arrangeAmpm;
    public String numStatus;
    public String refuseReason;
    public String creatorType;
    public String modifierType;
    public String remark;
    public String resultDescription;
    public String description;

    public String compatIdcard;
    public String compatName;
    public String compatGender;
    public String compatMobile;
    public String compatAge;
    public String hasAtta;
    public String vipStatus;
    public List<AttaRes> attaList;
    public DocRes userDoc;
    /**
     * Private, so callers reach it only through getPat, which fills it on first use.
     */
    private IllPatRes illPat;
    public ArrayList<ImagePath> urls;

    /**
     * Returns the cached object if there is one. Otherwise it builds one from compatMobile,
     * compatIdcard and compatName and keeps it, so changes to those fields after the first call do
     * not show in the result.
     */
    public IllPatRes getPat() {
        if(illPat!=null){
            return illPat;
        }
        illPat=new IllPatRes();
        illPat.commpatMobile=compatMobile;
        illPat.commpatIdcard=compatIdcard;
        illPat.commpatName=compatName;
        return illPat;
    }

    /**
     * Copies avatar, name, hospital, department and title from the given bean; a null bean throws
     * NullPointerException.
     */
    public void setDoc(DocRes docDetailBean) {
        docAvatar=docDetailBean.docAvatar;
        docName=docDetailBean.docName;
        hosName=docDetailBean.hosName;
        deptName=docDetailBean.deptName;
        docTitle =docDetailBean.docTitle;
    }
}
