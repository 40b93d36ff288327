/*
 * Request body for a delivery address, with the contact, location text, area code and coordinates
 * as strings.
 */
package lorrizo.net.req.express;

import modulebase.net.req.MBaseReq;

public class ExpressAddrReq extends MBaseReq {
    /**
     * This has no default, so the caller must set the service name for each use.
     */
    public String service;

    public String id;
    public String name;//收货联系人
    public String mobile;//收货联系人电话
    public String location;
    public String address;//收货地址
    public String areaCode;
    public String longitude;//收货地址经度
    public String latitude;//收货地址纬度
    public boolean isDefault;//是否默认地址
}
