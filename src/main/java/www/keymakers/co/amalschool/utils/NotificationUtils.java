/*
 * Builds and posts one system notification from a GenericNotificationMessage. It registers the
 * channel on Android O and later, fills the notification with the message's title, text, large
 * icon, tap intent and any action buttons, and posts it under the message's integer id.
 */
package www.keymakers.co.amalschool.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.notification.GenericNotificationMessage;
import www.keymakers.co.amalschool.model.notification.NotificationAction;

public class NotificationUtils {

    private static final String CHANNEL_ID = "school";

    /**
     * Posts the message; tapping it sends its destination intent.
     */
    public static void issueNotification(GenericNotificationMessage message) {
        Context context = SchoolApp.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one whose id already exists only updates its
        // name, so repeating this on every notification adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The same integer id is the PendingIntent request code and the notify id: with
        // FLAG_UPDATE_CURRENT a later message with that id replaces the earlier intent's extras,
        // and notify replaces the notification already shown under it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setLargeIcon(message.getLargeIcon())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, message.getIntegerNotificationId(),
                        message.getDestinationIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        // A message may return null for its actions, and then it is posted with no buttons.
        if (message.getNotificationActions() != null) {
            for (NotificationAction action : message.getNotificationActions()) {
                builder.addAction(action.getResourceIconId(), action.getResourceString(), action.getActionIntent());
            }
        }

        manager.notify(message.getIntegerNotificationId(), builder.build());
    }
}
