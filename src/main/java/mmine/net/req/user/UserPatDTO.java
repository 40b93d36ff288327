/*
 * Pairs a patient's public record with its private record and a common-patient view, read from
 * JSON while unknown properties are skipped. getPatId gives the public id or an empty string.
 * setPatIdCard copies the non-empty private ID number, mobile and ID type onto the public record,
 * so it must run after both records are filled for pat to show them.
 */
package mmine.net.req.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;

/**
 * <p>就诊人表</p>
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatDTO implements Serializable {
        public UserPat pat;
        public UserPatPrivate patPrivate;
        public IllPatRes userCommonPatVo;

        /**
         * Returns an empty string instead of null when no public record is present.
         */
        public String getPatId(){
                if (pat==null){
                        return "";
                }
                return pat.id;
        }

        //用私密信息更新就诊人证件号、手机号和证件类型
        public void setPatIdCard(){
                // Nothing is copied unless both records exist, and an empty or null private value
                // keeps the public one, so a blank mobile never clears a set one.
                if (patPrivate==null||pat==null){
                        return;
                }

                if (!TextUtils.isEmpty(patPrivate.patIdcard)){
                        pat.patIdcard=patPrivate.patIdcard;
                }
                if (!TextUtils.isEmpty(patPrivate.patMobile)){
                        pat.patMobile=patPrivate.patMobile;
                }
                if (!TextUtils.isEmpty(patPrivate.patIdcardType)){
                        pat.patCardType=patPrivate.patIdcardType;
                }
        }
}
