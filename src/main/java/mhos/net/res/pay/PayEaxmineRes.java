/*
 * Response result that adds a single keyword string to the base result fields.
 */
package mhos.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayEaxmineRes extends MBaseResult {


    public String keyword;


}
