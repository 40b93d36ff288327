/*
 * Describes one ad or image slot, filled by Jackson with unknown properties ignored. SysHos keeps
 * a list of these, and showIndex is an Integer, so it stays null rather than 0 when absent.
 */
package evnelia.net.res.homebanner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {

    /**
     * 广告名称
     */
    public String adName;

    /**
     * 客户端类型
     */
    public String clientType;

    /**
     * 用户类型
     */
    public String userType;

    /**
     * 展示位置
     */
    public Integer showIndex;

    /**
     * 广告图片地址
     */
    public String adUrl;

    /**
     * 广告布局
     */
    public String adLayout;

    /**
     * 点击布局
     */
    public String clickLayout;

    /**
     * 点击类型
     */
    public String clickType;

    /**
     * 点击值
     */
    public String clickVal;


}
