/*
 * Turns incoming push messages into local notifications and sends this device's push token to the
 * server. onMessageReceived parses the JSON string stored under the data key message. It picks a
 * notification class from the notificationType field, builds it from fields specific to that type
 * and passes it to NotificationUtils.issueNotification. UpdateNotificationsToken posts the stored
 * student's id, the current token and a device type of 1 to the token refresh page and ignores the
 * reply.
 */
package www.keymakers.co.amalschool.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.model.absence.AbsenceNotification;
import www.keymakers.co.amalschool.model.announcement.AnnouncementNotification;
import www.keymakers.co.amalschool.model.notification.NotificationType;
import www.keymakers.co.amalschool.model.notification.SimpleNotificationRecord;
import www.keymakers.co.amalschool.model.photo.PhotoNotification;
import www.keymakers.co.amalschool.server.PostRequest;
import www.keymakers.co.amalschool.server.ServerConfig;
import www.keymakers.co.amalschool.server.ServerResponse;
import www.keymakers.co.amalschool.utils.NotificationUtils;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onNewToken(String s) {
        // Only the default handling runs. A new token is not sent from here, so the server learns
        // it only when UpdateNotificationsToken is called.
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // When the message key is absent, get returns null and this constructor throws, and
            // the catch below absorbs that.
            JSONObject messageJson = new JSONObject(remoteMessage.getData().get("message"));

            NotificationType type = NotificationType.fromString(messageJson.getString("notificationType"));

            // Each case reads only the keys its notification needs. Agenda and behavior read no
            // payload fields at all and use fixed strings plus a fragment name.
            switch (type) {
                case ABSENCE_RECORD:
                    NotificationUtils.issueNotification(new AbsenceNotification(
                            messageJson.getString("absence_date"),
                            messageJson.getString("reason")
                    ));
                    break;

                case AGENDA_RECORD:
                    // The last argument names the fragment to open, the same role GALLERY_FRAGMENT
                    // plays in PhotoNotification.
                    NotificationUtils.issueNotification(new SimpleNotificationRecord(
                            getString(R.string.new_agenda),
                            getString(R.string.agenda_has_been_added),
                            R.drawable.ic_noti_agenda,
                            "AGENDA_FRAGMENT"
                    ));
                    break;

                case ANNOUNCEMENT_RECORD:
                    NotificationUtils.issueNotification(new AnnouncementNotification(
                            messageJson.getString("title"),
                            messageJson.getString("text")
                    ));
                    break;

                case BEHAVIOR_RECORD:
                    NotificationUtils.issueNotification(new SimpleNotificationRecord(
                            getString(R.string.new_behavior_evaluation),
                            getString(R.string.behavior_evaluation_has_been_added),
                            R.drawable.ic_noti_behavior,
                            "BEHAVIOR_FRAGMENT"
                    ));
                    break;

                case PHOTO_RECORD:
                    // These keys match the photo_name and photo_album keys that PhotoRecord reads.
                    NotificationUtils.issueNotification(new PhotoNotification(
                            messageJson.getString("photo_name"),
                            messageJson.getString("photo_album")
                    ));
                    break;

                default:
                    // Reached when a type parses but has no case above, and nothing is posted.
                    SchoolApp.log("No Such Notification Type!");
            }
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            // An unknown type, a missing field or no message: nothing is posted.
            SchoolApp.log("Json data is corrupted!");
        }
    }

    /**
     * Call this only after a student is stored. If getStoredStudent() returns null, the
     * NullPointerException is not caught here. If the token is null, JSONObject.put drops the
     * token key.
     */
    public static void UpdateNotificationsToken() {
        SchoolApp.log("Updating Token");
        JSONObject data = new JSONObject();
        try {
            data.put("student_id", UserLocalStore.getStoredStudent().getStudentId());
            data.put("token", FirebaseInstanceId.getInstance().getToken());
            data.put("device_type", 1);
            // The empty callback throws the reply away, so a failed update goes unnoticed.
            new PostRequest(ServerConfig.TOKEN_REFRESH_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String serverResponse) {
                }
            }, data.toString());
        } catch (JSONException e) {
            // JSON errors are only printed, and in that case no request is sent.
            e.printStackTrace();
        }
    }
}
