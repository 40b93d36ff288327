/*
 * Parsed QR code result. type marks what the code is for, such as adding a friend, and value holds
 * the stored number for it.
 */
package mroom.net.res.code;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @描述 二维码解析后结果
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeRegisterResult implements Serializable {

    public String cid;
    public String type;//加好友标识  addFriend502
    public String value;//加好友存储号
}
