/*
 * Module entry from the plate list. InformationsActivity uses id to build each tab's page and to
 * pick the starting tab.
 */
package information.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationPlateRes implements Serializable {

    public String id;          //模块id
    public String moduleName;  //模块名称
    public String system;      //是否系统设置
}
