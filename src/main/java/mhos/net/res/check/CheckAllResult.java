/*
 * Result holding a hzzymx header and a list of per-item CheckDetailResult rows; unknown JSON
 * properties are ignored at both levels.
 */
package mhos.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckAllResult extends MBaseResult implements Serializable {

    public HzzymxBean hzzymx;
    /**
     * One entry per item, each a CheckDetailResult; stays null if the response carries no list.
     */
    public List<CheckDetailResult> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class HzzymxBean implements Serializable {

        public String bB;
        public String bS;
        public String cH;
        public String kS;
        public String lX;
        public String nL;
        public String xB;
        public String xM;
    }
}
