/*
 * Conversation list row: the patient, the latest message, the follow link, the doctor and the
 * unread count.
 */
package dranodor.net.res.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

import dranodor.net.res.docs.FollowDocpat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessageVo implements Serializable {

    public UserPat userPat;

    public FollowMessage followMessage;

    public FollowDocpat followDocpat;

    public DocRes userDoc;

    public int unReadCount;

    /**
     * Replaces a missing message with an empty one whose msgType is "", so callers can read it
     * without null checks.
     */
    public FollowMessage getFollowMessage() {
        if (followMessage == null) {
            followMessage = new FollowMessage();
            followMessage.msgType = "";
        }
        return followMessage;
    }
}
