package lorrizo.net.res.certification;

import modulebase.net.res.MBaseResult;

/**
 * 描述: 身份证
 */
public class IdCardRes extends MBaseResult {

}
