/*
 * Subclasses supply the notification as an Observable, and show posts it. On API 26 and later,
 * show first makes sure the channel exists. It then posts every emitted notification under the one
 * id fixed at construction, so a later emission replaces the one already shown.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import io.reactivex.Observable;

/** A notification that is built when shown and posted under its id on the given channel. */
public abstract class BaseNotificationTask {
    private final int notificationId;

    protected BaseNotificationTask(int notificationId) {
        this.notificationId = notificationId;
    }

    public abstract Observable<Notification> buildNotification(Context context, String channelName);

    public void show(Context context, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and its visible name are both channelName; creating a channel whose
            // id already exists does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        buildNotification(context, channelName).subscribe(notification -> manager.notify(notificationId, notification));
    }
}
