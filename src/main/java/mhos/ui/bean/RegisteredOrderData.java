/*
 * Describes a booking's hospital, department and doctor, along with the raw number and scheme
 * objects it was built from. An empty docId marks a department-level ordinary number rather than a
 * doctor's own.
 */
package mhos.ui.bean;

import android.text.TextUtils;

import java.io.Serializable;

import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;

public class RegisteredOrderData implements Serializable {
    public String hosId;
    public String deptId;//科室ID
    public String deptName;//科室名称
    public String docId;//医生ID
    public String docName;//医生名称
    public String hosName;//医院名称
    public int type = 2;//用来标记是医生详情 还是科室详情 2 科室
    public String docUrl;

    //原始数据
    public WsResNum bookNum;//号
    public WsScheme bookScheme;//号源


    /**
     * Whenever docId is empty, this overwrites the docName field with the ordinary-number label,
     * so the change remains after the call returns.
     */
    public String getDocName() {
        if (TextUtils.isEmpty(docId)){
            docName="普通号";
        }
        return docName;
    }
    //false 是科室号

    public boolean isDoc() {
        if (TextUtils.isEmpty(docId)) {
            return false;
        }
        return true;
    }
}
