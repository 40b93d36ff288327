/*
 * Adds a logistics name and price to MBaseResult; logisticsPrice is an int, so it reads 0 when
 * absent.
 */
package evnelia.net.res.logistics;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LogisticsInfoRes extends MBaseResult {

    public String logisticsName;
    public int logisticsPrice;

}
