/*
 * Payment result that adds a keyword field to the base result; unknown JSON properties are ignored
 * on read.
 */
package mroom.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayRes extends MBaseResult {
  public String keyword;//票号
}
