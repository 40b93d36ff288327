/*
 * Jackson-bound doctor service entry. MedicalDoc matches moduleId against CONSULT_PIC and divides
 * servePrice by 100.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 类描述：体检自动分配的 医生服务信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDocService implements Serializable {
    public String isUsed;// 是否有服务
    public String moduleId;// 服务简称
    public String serveName;// 服务名称
    public String servePrice;// 服务价格
}
