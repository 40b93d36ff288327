/*
 * Jackson-bound level that groups MedicalDetailsMinorRes entries under one check type, between
 * MedicalDetailsRes and the item results.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：细节数组
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsMinorVoRes implements Serializable {
    public String checktype;//": "实验室检查",
    public List<MedicalDetailsMinorRes> list;
}
