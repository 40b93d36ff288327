/*
 * Combines a doctor's profile, patient details and counters from one JSON response, and works out
 * which of four consultation kinds the doctor has enabled. getServices builds that array once from
 * the doctor's service list and caches it in a field that Jackson does not bind.
 */
package dranodor.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocVo implements Serializable {
    public DocRes userDocVO;//	医生基本信息集合

    public int patAge;//		年龄

    public int unreadCount;//		未读条数

    public FollowDocpat followDocpat;


    public String averageReplyTime;//		String		平均回复时间

    public UserPat userPat;//		患者基本信息集合

    public int reviewApplyCount;//		开方数量

    @JsonIgnore
    private boolean[] services;//图文、视频、门诊、电话

    @JsonIgnore
    public boolean[] getServices() {
        if (services != null)
            return services;

        // The array is cached before the list is read. A null service list therefore caches all
        // four slots as false, and later calls return that same array without reading the list
        // again.
        services = new boolean[]{false, false, false, false};

        // userDocVO has to be set before the first call, because its list is read without a null
        // check.
        List<UserDocServe> list = userDocVO.userDocServes;
        if (list == null) return services;

        for (int i = 0; i < list.size(); i++) {
            UserDocServe serve = list.get(i);
            // Entries that are not in use are skipped. A used entry only ever sets its slot to
            // true, so repeated codes are harmless.
            if (!serve.getUsed())
                continue;

            String moduleCode = serve.moduleId;
            if ("CONSULT_PIC".equals(moduleCode))
                services[0] = true;

            if ("CONSULT_VIDEO".equals(moduleCode))
                services[1] = true;

            if ("APPOINTMENT_OUTPATIENT".equals(moduleCode))
                services[2] = true;

            if ("CONSULT_PHONE".equals(moduleCode))
                services[3] = true;
        }
        return services;
    }

}
