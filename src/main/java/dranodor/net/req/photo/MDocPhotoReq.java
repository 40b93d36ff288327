/*
 * Paged request that lists the album photos of the doctor given by docId.
 */
package dranodor.net.req.photo;

import modulebase.net.req.MBasePageReq;

public class MDocPhotoReq extends MBasePageReq {

    public String service = "smarthos.user.doc.album.list";
    public String docId;
}
