/*
 * Department entry of an article listing; unknown JSON fields are skipped when parsed.
 */
package dranodor.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleDept {

    public String id;
    public String deptName;
    public String artType;
}
