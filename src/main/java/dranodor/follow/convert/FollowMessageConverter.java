/*
 * Turns a FollowMessageVo into the general-purpose columns of a MessageRecord, and rebuilds a
 * FollowMessageVo from such a record, so follow messages can be stored and read back. Both methods
 * use the same column mapping in opposite directions. unReadCount goes to type. The userDoc id,
 * docName, docAvatar and deptName go to title, content, sender and receiver. The followDocpat vip
 * status and id go to important and remark. The followMessage content, type and time go to link,
 * extra and createTime.
 */
package dranodor.follow.convert;

import modulebase.net.res.doc.DocRes;

import modulebase.db.record.MessageRecord;

import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;
import dranodor.net.res.docs.FollowDocpat;

public class FollowMessageConverter {
    /**
     * Writes into the record passed in and returns that same record. userDoc, followDocpat and
     * followMessage are each dereferenced without a check, so all three must be set.
     */
    public static MessageRecord copyToDb(MessageRecord mr,FollowMessageVo fmv){
        mr.setType(fmv.unReadCount);
        DocRes docRes=fmv.userDoc;

        mr.setTitle(docRes.id);
        mr.setContent(docRes.docName);
        mr.setSender(docRes.docAvatar);
        mr.setReceiver(docRes.deptName);

        FollowDocpat followDocpat=fmv.followDocpat;

        mr.setImportant(followDocpat.getVipStatus());
        mr.setRemark(followDocpat.id);

        FollowMessage followMessage=fmv.followMessage;

        mr.setLink(followMessage.msgContent);
        mr.setExtra(followMessage.msgType);
        mr.setCreateTime(followMessage.createTime);

        return mr;
    }

    /**
     * Builds new DocRes, FollowDocpat and FollowMessage objects each time, so the result shares no
     * nested object with another value object.
     */
    public static FollowMessageVo readFromDb(MessageRecord mr){
        FollowMessageVo fmv=new FollowMessageVo();
        fmv.unReadCount=mr.getType();

        DocRes docRes=new DocRes();

        docRes.id=mr.getTitle();
        docRes.docName=mr.getContent();
        docRes.docAvatar=mr.getSender();
        docRes.deptName=mr.getReceiver();

        fmv.userDoc=docRes;

        FollowDocpat followDocpat=new FollowDocpat();

        followDocpat.vipStatus=mr.isImportant();
        followDocpat.id=mr.getRemark();

        fmv.followDocpat=followDocpat;

        FollowMessage followMessage=new FollowMessage();
        followMessage.msgContent=mr.getLink();
        followMessage.msgType=mr.getExtra();
        followMessage.createTime=mr.getCreateTime();
        fmv.followMessage=followMessage;

        return fmv;
    }
}
