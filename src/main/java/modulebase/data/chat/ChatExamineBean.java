/*
 * Examination item carried in a chat message; getType maps its raw code to a label.
 */
package modulebase.data.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatExamineBean implements Serializable {
    public String id;
    public String inspectionTypeName;
    public String inspectionItemName;
    public String type;

    /**
     * CHECK gives 检查 and INSPECT gives 检验; null or any other code gives an empty string.
     */
    public String getType() {
        String result = "";
        if ("CHECK".equals(type)) result = "检查";
        if ("INSPECT".equals(type)) result = "检验";
        return result;
    }
}
