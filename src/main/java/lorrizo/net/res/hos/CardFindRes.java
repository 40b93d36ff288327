/*
 * Card lookup result whose patients may arrive under either list or hzxxList.
 */
package lorrizo.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardFindRes extends MBaseResult {
    public List<YyghHzxx> list;
    public List<YyghHzxx> hzxxList;

    /**
     * Returns hzxxList whenever it is non-null, even if empty. Otherwise it returns list, which
     * may itself be null.
     */
    public List<YyghHzxx> getList() {
        if (hzxxList == null) {
            return list;
        } else {
            return hzxxList;
        }
    }
}
