package modulebase.ui.bean;

import java.io.Serializable;

/**
 * 描   述：证件类型实体
 */
public class MCertificateBean implements Serializable {
    public String cardType;// 证件类型
    public String cardName;// 证件类型名称
}
