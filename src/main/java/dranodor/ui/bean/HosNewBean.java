/*
 * Plain data holder that adds four string fields to the MBaseWeb base type.
 */
package dranodor.ui.bean;

import modulebase.ui.bean.MBaseWeb;

public class HosNewBean extends MBaseWeb {
    public String msgName;

    public String readSzie;

    public String time;

    public String tag;
}
