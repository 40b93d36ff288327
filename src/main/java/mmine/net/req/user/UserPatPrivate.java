/*
 * Private part of a patient record, read from JSON with unknown properties skipped, holding an
 * open id and subscription flag, mobile, password, ID number and type, and birthday.
 */
package mmine.net.req.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>就诊人私密表</p>
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatPrivate implements Serializable {
        public String wechatOpenid;            //wechat open id
        public Boolean wechatSubscribe;        //是否关注
        public String patMobile;             //手机号
        public String patPassword;            //用户密码
        public String patIdcard;             //身份证
        public Date patBirthday;            //出生日期
        /**
         * UserPatDTO.setPatIdCard copies the ID number, mobile and this type onto the public
         * record; the birthday is not copied there.
         */
        public String patIdcardType;            //证件类型
}
