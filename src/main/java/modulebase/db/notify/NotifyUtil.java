package modulebase.db.notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;

import modulebase.util.DataStore;

/**
 * Which notification id each business's pushes are shown under, kept in the app's files, so a
 * business shows one notification and opening it takes that notification away.
 */
public class NotifyUtil {
    private static final String FILE = "notify_ids";
    private static ArrayList<NotifyBean> notifies;

    private static ArrayList<NotifyBean> notifies() {
        if (notifies == null) {
            notifies = (ArrayList<NotifyBean>) DataStore.loadObject(FILE);
        }
        if (notifies == null) {
            notifies = new ArrayList<>();
        }
        return notifies;
    }

    public static synchronized NotifyBean findByConsultId(String consultId) {
        for (NotifyBean bean : notifies()) {
            if (bean.consultId != null && bean.consultId.equals(consultId)) {
                return bean;
            }
        }
        return null;
    }

    /** The highest id given so far, 0 before the first. */
    public static synchronized int nextNotifyId() {
        int max = 0;
        for (NotifyBean bean : notifies()) {
            max = Math.max(max, bean.notifyId);
        }
        return max;
    }

    public static synchronized void saveNotify(NotifyBean bean) {
        notifies().add(bean);
        DataStore.saveObject(notifies, FILE);
    }

    /** Takes away the notification shown for the business, if there is one. */
    public static synchronized void cancelNotify(Context context, String consultId) {
        NotifyBean bean = findByConsultId(consultId);
        if (bean == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(bean.notifyId);
    }
}
