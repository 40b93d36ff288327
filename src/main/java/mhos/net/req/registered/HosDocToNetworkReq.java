/*
 * Hospital doctor-list request; service is preset, bookType defaults to "BOOK", other fields start
 * null.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HosDocToNetworkReq extends MBaseReq {
    public String service = "smarthos.user.book.doc.list.new";

    public String bookHosId;

    public String type;

    public String bookDocId;

    public String bookType = "BOOK";

}
