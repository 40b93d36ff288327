package modulebase.db.notify;

import java.io.Serializable;

/** The notification id shown for one business (a consult, a chat, an order). */
public class NotifyBean implements Serializable {
    public int notifyId;
    public String consultId;
}
