/*
 * Exam category whose child item list starts empty, is filled locally rather than from JSON, and
 * is joined into one comma-separated string.
 */
package mhos.net.res.exa;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExaminationsRes implements Serializable {

    public String id;
    public String inspectTypeName;
    public String hosId;
    public String type;
    @JsonIgnore
    public List<ExaminationsChildRes> childResList = new ArrayList<>();

    // Comma-separated names of the child items
    @JsonIgnore
    public String getStrExaChild() {
        // Appends each name plus a comma, except after the item identical to the last element;
        // children A, B, C give "A,B,C", and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (ExaminationsChildRes childRes : childResList) {
            if (childRes == childResList.get(childResList.size() - 1)) {
                stringBuilder.append(childRes.inspectName);
            } else {
                stringBuilder.append(childRes.inspectName);
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

}
