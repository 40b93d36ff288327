/*
 * Deserialized evaluation form embedded in a chat message. getType turns the CHECK and INSPECT
 * codes into their display labels and returns empty for any other or null type.
 */
package brirolin.net.res.other;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatExamine implements Serializable {
    /**
     * 表单名称
     */
    public String inspectionItemName;

    /**
     * 测类型名称
     */
    public String inspectionTypeName;

    /**
     * 表单Id
     */
    public String id;

    /**
     * 表单评估结果
     */
    public String diagnosis;

    /**
     * 检查/检验类型
     */
    public String type;

     public String getType(){
         String stt="";
         if("CHECK".equals(type)){
             stt="检查单";
         }
         if("INSPECT".equals(type)){
             stt="检验单";
         }
         return stt;
     }



}
