/*
 * Serializable booking selection that carries the hospital, department, doctor, chosen number and
 * scheme.
 */
package mroom.ui.bean;

import android.text.TextUtils;

import java.io.Serializable;

import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;

public class RegisteredOrderData implements Serializable {

    public String hosId;
    public String hosName;
    public String deptId;
    public String deptName;
    public String docId;
    public String docName;
    public WsResNum bookNum;
    public WsScheme bookScheme;

    /**
     * Starts at 2 unless a caller overwrites it.
     */
    public int type=2;

    /**
     * When docId is null or empty, this overwrites the docName field itself with a fixed label, so
     * later direct reads of the field see that label too.
     */
    public String getDocName() {
        if (TextUtils.isEmpty(docId)) {
            docName="普通号";
        }
        return docName;
    }
}
