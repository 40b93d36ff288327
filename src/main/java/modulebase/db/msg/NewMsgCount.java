package modulebase.db.msg;

import java.io.Serializable;

/**
 * The unread counts: doctors' chat messages, the message box and outpatient messages.
 */
public class NewMsgCount implements Serializable {
    public int unreadCount;
    public int messageBoxCount;
    public int outpatientUnreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getMessageBoxCount() {
        return messageBoxCount;
    }

    public int getOutpatientUnreadCount() {
        return outpatientUnreadCount;
    }
}
