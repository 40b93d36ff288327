/*
 * Jackson-mapped result holding a list of article summaries and a list of ad settings. Unknown
 * JSON fields are skipped, not rejected.
 */
package information.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationHomeRes implements Serializable {

    //首页模块list->newsPage
    public List<InformationIntroRes> newsPage;
    //广告列表 -> adSettingPage
    public List<SysAdSetting> adSettingPage;

}
