package modulebase.db.msg;

import modulebase.data.MsgNew;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.event.CountEvent;
import modulebase.util.DataStore;
import modulebase.util.Logger;

/**
 * Keeps the unread counts the server reports and the changes the app makes to them as messages
 * are read or pushed, in the app's files. No count goes below 0.
 */
public class MsgNewManager {
    private static final String FILE = "new_msg_count";
    private static NewMsgCount count;

    public static synchronized NewMsgCount getNewMsg() {
        if (count == null) {
            count = (NewMsgCount) DataStore.loadObject(FILE);
        }
        if (count == null) {
            count = new NewMsgCount();
        }
        return count;
    }

    public static synchronized void saveCounts(MsgNew msg) {
        if (msg == null) {
            return;
        }
        NewMsgCount c = getNewMsg();
        c.unreadCount = toCount(msg.countUnReadMessage);
        c.messageBoxCount = toCount(msg.countMessageBox);
        c.outpatientUnreadCount = toCount(msg.noReadOutpatientMessage);
        save();
        // the main screen's tabs show the counts the server answered
        CountEvent event = new CountEvent();
        event.addClassNames("MainActivity");
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static synchronized void setUnreadCount(int unread) {
        getNewMsg().unreadCount = Math.max(0, unread);
        save();
    }

    public static synchronized void addUnreadCount(int add) {
        setUnreadCount(getNewMsg().unreadCount + add);
    }

    public static synchronized void setMessageBoxCount(int messageBox) {
        getNewMsg().messageBoxCount = Math.max(0, messageBox);
        save();
    }

    public static synchronized void addOutpatientUnread(int add) {
        getNewMsg().outpatientUnreadCount = Math.max(0, getNewMsg().outpatientUnreadCount + add);
        save();
    }

    public static synchronized void clear() {
        count = new NewMsgCount();
        save();
    }

    /** Written to the log when the app goes to the background. */
    public static void logCountsIfLoggedIn() {
        if (BaseApplication.instance == null || !BaseApplication.instance.isLogin()) {
            return;
        }
        NewMsgCount c = getNewMsg();
        Logger.logError("MsgNewManager", "unread " + c.unreadCount + ", message box " + c.messageBoxCount
                + ", outpatient " + c.outpatientUnreadCount);
    }

    private static void save() {
        DataStore.saveObject(count, FILE);
    }

    private static int toCount(String value) {
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
