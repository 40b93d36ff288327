/*
 * Order request with no preset service; callers set service and every identifier field themselves.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class OrderReq extends MBaseReq  {
    public String service;
    public String patid;

    public String orgid;

    public String jzkh;

    public String numid;


    public String patnumid;

    public String patschid;

    public String patvisitid;

    public String visittime;

}
