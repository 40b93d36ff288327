/*
 * Looks up a doctor from the value read out of a scanned QR code.
 */
package dranodor.net.req.docs;

import modulebase.net.req.MBaseReq;

/**
 * desc   :根据二维码扫描到的参数查询医生信息
 */
public class DocIDReq extends MBaseReq {
    public String service="smarthos.user.doc.byqrcode";

    //二维码扫描到的参数
    public String qrcodeval;
}
