package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.doc.DocRes;

/**
 * Appointment plus charges, attachments and the user's doctor; the lists stay null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetOrdersDetailsRes extends NurseAppointment{


    /**
     * charges : [{"id":"0001","serveBody":"1.叶酸片 5瓶 2.电子监护仪器 2次\n3.平车 4.吸痰器 3次\n5.输液泵 6.心电监护仪 以上材料费其实费用为50","serveTitle":"服务1","servePrice":"100","appointmentId":"a"}]
     * userDoc :
     * patAvatar : null
     */

    public String compatMobile;
    /**
     * The sample above shows an empty value here.
     */
    public DocRes userDoc;
    public String patAvatar;
    public List<ChargesBean> charges;
    public List<AttasBean>   attas;



}
