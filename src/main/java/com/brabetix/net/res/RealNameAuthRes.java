package com.brabetix.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResultObject;

/**
 * Answer of the real-name check: obj is true when the patient's identity is confirmed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealNameAuthRes extends MBaseResultObject<Boolean> {
}
