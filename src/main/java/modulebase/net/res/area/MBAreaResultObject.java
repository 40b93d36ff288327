/*
 * Envelope whose obj is the list of provinces, each with its nested cities.
 */
package modulebase.net.res.area;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MBAreaResultObject extends MBaseResult {
    public List<ProvinceRes> obj;
}
