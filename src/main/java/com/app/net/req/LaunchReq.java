/*
 * Request body naming the start-page picture service for user type PAT; null fields are left out
 * of the JSON.
 */
package com.app.net.req;

import com.fasterxml.jackson.annotation.JsonInclude;

import modulebase.net.req.MBaseReq;

/**
 * 获取开机画面
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LaunchReq extends MBaseReq {

    public String service = "smarthos.system.startpagepicture.get";
    public String userType = "PAT";

}
