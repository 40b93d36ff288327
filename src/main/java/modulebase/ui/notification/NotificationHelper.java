/*
 * Posts push messages to the status bar through one shared instance. show only builds and stores
 * the notification and its intent. showNotificationById posts the last one built under the given
 * id, so the two must be called in that order. Reusing an id replaces the earlier notification.
 * The id is also the request code of the tap intent, so each id keeps its own target.
 */
package modulebase.ui.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import modulebase.R;

/**
 * Puts push messages into the status bar: show builds the notification, showNotificationById
 * posts it under the given id, so messages of one business replace each other; the id is also
 * the tap's request code, so each notification keeps its own intent.
 */
public class NotificationHelper {
    /**
     * Every notification from this class uses this one channel.
     */
    private static final String CHANNEL_ID = "push";
    /**
     * Created on first use and kept for the life of the process.
     */
    private static NotificationHelper instance;
    private final Context context;
    private final NotificationManager manager;
    private NotificationCompat.Builder builder;
    private Intent intent;

    private NotificationHelper(Context context) {
        // Holds the application context so the singleton never keeps an activity alive.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs a channel; creating one that already exists
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** A tap on the notification starts intent; autoCancel removes it then. */
    public void show(String title, String content, String ticker, Intent intent, boolean autoCancel) {
        // Stored until showNotificationById attaches it, so a later show replaces it.
        this.intent = intent;
        // Each call replaces the builder; posting twice without a new show repeats the same
        // content.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setAutoCancel(autoCancel);
    }

    public void showNotificationById(int notifyId) {
        // Nothing is posted until show has built something.
        if (builder == null) {
            return;
        }
        // FLAG_UPDATE_CURRENT makes a repeat with the same id carry the newest intent's extras;
        // newer Android versions require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Distinct request codes keep the pending intents of different ids from overwriting each
        // other.
        builder.setContentIntent(PendingIntent.getActivity(context, notifyId, intent, flags));
        // A notification already posted under the same id is replaced, not stacked.
        manager.notify(notifyId, builder.build());
    }
}
