/*
 * Carries a video account's number, password, service field and four flags, parsed by Jackson.
 * Fields not declared here are ignored.
 */
package modulebase.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoAccount implements Serializable {

    public String id;
    public String accountNo;
    public String accountPassword;          //视频密码
    public String videoSp;
    public boolean isHardware;
    public boolean isNew;
    public boolean enabled;
    public boolean isUse;
}
