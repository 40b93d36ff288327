/*
 * Edits a registration's complaint, description, histories and attachments, matched by id. Unlike
 * the other requests here, it declares no service field.
 */
package mroom.net.req.registered;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * @描述 修改挂号详情中的主诉、现病史、过敏史、家族史、附件
 **/
public class RegistrationDataReq extends MBaseReq {
    public String id;
    public String presentingComplaint;    //主诉
    public String diseaseDescription;     //病历描述
    public List<String> attaIdList;
    public String allergyHistory;        //过敏史
    public String familyHistory;        //家族史
    public String pastHistory;          //既往史


}
