/*
 * Result of a fast registration call, extending the base result. It carries the record id, patient
 * and booking ids, a payment flag, medical history texts, and outpatient number, status and time.
 * It also holds the patient's age, ID card, mobile, name and gender, and creator and modifier data
 * with their times as longs.
 */
package mroom.net.res.registered;

import modulebase.net.res.MBaseResult;

public class FastRegisteredRes extends MBaseResult {

    public String id;
    public String patId;
    public boolean pay;//是否已缴费
    public String bookDeptId;
    public String bookDeptName;

    public String bookHosId;
    public String bookDocId;

    public String diseaseDescription;
    public String presentingComplaint;
    public String pastHistory;
    public String familyHistory;
    public String allergyHistory;

    public String outpatientNo;
    public String outpatientStatus;
    public String outpatientTime;

    public int compatAge;
    public String compatIdcard;
    public String compatMobile;
    public String compatName;
    public String compatId;
    public String compatGender;

    public String creatorId;
    public String creatorType;
    public long createTime;
    public String modifierId;
    public String modifierType;
    public long modifyTime;
    public boolean isIntovideo;//是否已进入视频
}
