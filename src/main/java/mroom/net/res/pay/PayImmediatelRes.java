/*
 * Result of an immediate payment call, adding one keyword field to the base result.
 */
package mroom.net.res.pay;

import modulebase.net.res.MBaseResult;

public class PayImmediatelRes extends MBaseResult {
    public String keyword;//票号
}
