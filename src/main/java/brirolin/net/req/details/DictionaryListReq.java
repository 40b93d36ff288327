/*
 * Request for data-dictionary entries by dictionary name; unknown JSON fields are ignored.
 */
package brirolin.net.req.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.req.MBaseReq;

/**
 * @描述 请求数据字典
 * DictionaryListReq
 */
@JsonIgnoreProperties(ignoreUnknown = true)//忽略未知的返回字段
public class DictionaryListReq extends MBaseReq {

    /**
     * Service name the server uses to route this request.
     */
    public String service = "smarthos.system.dictionary.list";
    //字典名称
    public String dicName;
}
