/*
 * Chat peer info: the patient, the follow link, the doctor and the count of unread messages, with
 * unknown JSON fields ignored.
 */
package dranodor.net.res.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

import dranodor.net.res.docs.FollowDocpat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatOtherRes implements Serializable {

    public UserPat userPat;
    public FollowDocpat followDocpat;
    public DocRes userDocVO;
    public int unReadCount;
}
