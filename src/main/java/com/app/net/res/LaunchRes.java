/*
 * Response body of the launch call; unknown JSON fields are ignored, so extra fields from the
 * server do not fail parsing.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 开机画面: the address of the launch picture
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LaunchRes implements Serializable {
    public String paramValue;
}
