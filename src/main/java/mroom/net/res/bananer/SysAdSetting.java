package mroom.net.res.bananer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Tolerates extra server fields during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {
    public String adName;//	名称	广告名称
    public String adUrl;//	图片路径	广告图片url
    /**
     * A boxed Integer, so an absent order value stays null; unboxing it when sorting would throw.
     */
    public Integer showIndex;//	数字	排序
    public String adLayout;//	字典	页面布局
    public String userType;//	字典	使用用户
    public String clientType;//	编号	客户端类型
    public String clickLayout;//	编号	点击跳转原生界面布局
    public String clickVal;//	编号	点击跳转布局对应的值
    /**
     * "1" opens an internal page and "2" an external link; clickVal carries the target.
     */
    public String clickType;// 1内链 2外链

}
