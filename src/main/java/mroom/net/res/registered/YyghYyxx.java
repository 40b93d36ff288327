/*
 * Holds hospital information from JSON: ids, names, type, level, phone, description, address,
 * image, website, registration phone, QR code and input code. It also covers status, update and
 * onboarding times, area ids, display order, family doctor and referral links, and booking
 * settings. It has no methods, and unknown properties are ignored on read.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
//医院信息
public class YyghYyxx implements Serializable {

  public String apiType; //接口类型（共平台互联互通接口：1，增强型互联互通接口：2）
  public String yyid;

  public String yybm;
  public String yymc;
  public String yyjc;
  public String yyxz;       //医院性质（0公立，1私立）
  public String yylb;       //医院等级（一级医院，二级医院，三级医院，一级专科医院，二级专科医院，三级专科医院）
  public String yydj;       //医院电话
  public String yyms;       //医院简介
  public String yydz;       //医院地址
  public String yytp;       //医院图片
  public String gwdz;       //官网地址
  public String gkdh;       //挂号电话
  public String qrcode;     //医院二维码
  public String srm;        //输入码

  /**
   * Declared as Integer, so it stays null when absent.
   */
  public Integer yyzt;      //医院状态（1：启用，0：停用）
  public String gxsj;       //更新时间
  public String jrsj;       //平台接入时间（系统录入院信息时间）

  public String provinceAreaId;       //省（表t_base_area）
  public String cityAreaId;       //市（表t_base_area）
  public String regionAreaId;       //区（表t_base_area）
  public String isCmcc;                  //是否移动集团（Y,N）
  public Integer xsxh;                   //显示序号

  public String treebearId;              // 签约家庭医生
  public String spHosId;                 //双向转诊-医院签约
  public String spId;                    //双向转诊-医院关联id
  public String compatRecord;            //是否支持兼容就诊人就诊记录
  public Integer numSpecifiedTime;        //特定号的放号时间
  /**
   * Per its comment, -1 means no limit and 0 means booking is not allowed. Being an Integer, it
   * can also be null when absent.
   */
  public Integer bookCount;               //可预约数量（所有排班的可预约总数），-1不限制，0不可预约
}
