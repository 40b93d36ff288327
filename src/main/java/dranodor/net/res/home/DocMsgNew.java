/*
 * Carries only the three unread-message counters, held as strings, under the same names as the
 * matching fields in DocHomeRes.
 */
package dranodor.net.res.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class DocMsgNew implements Serializable {
    /**
     * 医生消息条目数
     */

    public String countUnReadMessage;


    /**
     * 图文未阅读条数
     */
    public String noReadCConsultMessage;


    /**
     * 会诊未阅读条数
     */
    public String noReadOutpatientMessage;
}
