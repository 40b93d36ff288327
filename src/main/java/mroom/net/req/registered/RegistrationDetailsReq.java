/*
 * Request body that fetches one registration's detail package by its id.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 挂号单详情
 **/
public class RegistrationDetailsReq extends MBaseReq {
    public String service = "smarthos.online.outpatient.pack.info";
    public String id;
}
