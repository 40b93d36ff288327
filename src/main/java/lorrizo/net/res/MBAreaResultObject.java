/*
 * Generic result whose obj list holds elements of a type the caller chooses, with unknown JSON
 * properties skipped.
 */
package lorrizo.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MBAreaResultObject<T> extends MBaseResult {
    public List<T> obj;
}
