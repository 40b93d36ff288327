/*
 * Jackson-mapped advertisement entry holding the image address, position, order and click target.
 * Unknown JSON fields are skipped.
 */
package information.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 系统广告设置
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {

    /**
     * Integer rather than int, so it stays null when the field is absent.
     */
    public Integer showIndex;    //顺序
    public String adName; //广告名称
    public String userType; //用户类型
    public String adLayout; //广告图片位置
    public String clickType; //跳转类型
    public String clickLayout; //跳转页面
    public String clickVal; //跳转参数
    public String adUrl; //广告图片地址

    public String clientType;
}
