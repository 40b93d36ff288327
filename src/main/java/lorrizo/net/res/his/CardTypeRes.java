/*
 * Result listing card types as plain strings. Extra JSON properties are ignored on read.
 */
package lorrizo.net.res.his;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardTypeRes extends MBaseResult {
    public List<String> list;
}
