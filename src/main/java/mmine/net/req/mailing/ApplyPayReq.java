/*
 * Adds an id field to the payment fields inherited from PayBean.
 */
package mmine.net.req.mailing;

import modulebase.data.PayBean;

public class ApplyPayReq extends PayBean {
    public String id;
}
