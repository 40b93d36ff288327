/*
 * Config dictionary query with a preset service; configKey and moduleType start as empty strings.
 */
package mmine.net.req.mailing;

import modulebase.net.req.MBaseReq;

/**
 * 描述：配置字典查询
 */

public class PurposeReq extends MBaseReq {

    public String service= "smarthos.system.module.config.search";
    public String configKey="";
    public String moduleType="";
}
