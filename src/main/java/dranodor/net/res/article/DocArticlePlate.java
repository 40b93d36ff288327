/*
 * Result holding a list of doctor articles next to the department list, with extra JSON fields
 * ignored.
 */
package dranodor.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticlePlate extends MBaseResult {

    public List<DocArticleRes> list;
    public List< DocArticleDept> deptList;
}
