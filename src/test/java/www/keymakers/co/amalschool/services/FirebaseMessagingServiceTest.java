/*
 * Tests the push-message service under Robolectric. Each test feeds onMessageReceived a
 * RemoteMessage whose "message" entry is a JSON text, then reads what the shadow
 * NotificationManager recorded. One test checks the title, text and large icon of each
 * notification type, and that starting MainActivity with its tap intent opens the matching
 * fragment and title. Another checks that bad input posts nothing. A third checks that a refreshed
 * token reaches the stub server.
 */
package www.keymakers.co.amalschool.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.views.activities.MainActivity;
import www.keymakers.co.amalschool.views.fragments.AbsencesFragment;
import www.keymakers.co.amalschool.views.fragments.AgendaFragment;
import www.keymakers.co.amalschool.views.fragments.AnnouncementsFragment;
import www.keymakers.co.amalschool.views.fragments.BehaviorFragment;
import www.keymakers.co.amalschool.views.fragments.ImagesFragment;

public class FirebaseMessagingServiceTest extends SchoolTestBase {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own service.
     */
    private final FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);

    /** Hands the service a push message with this JSON text and returns the notification it posts. */
    private Notification push(String message) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first lets the count check see only this message's notification, since the
        // first test pushes several messages through the same manager.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Each message must post exactly one notification.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static String text(Notification notification, String key) {
        // A missing key throws NullPointerException here, which fails the test.
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void eachMessageTypePostsItsNotificationAndATapOpensItsScreen() {
        // Each row holds the message JSON, the expected title, the expected text, the fragment
        // class the tap opens and the activity title; the two absence rows differ only in date and
        // reason, yet expect different wording.
        Object[][] messages = {
                {"{notificationType: 'ABSENCE_RECORD', absence_date: '2026-10-04', reason: '\u063a'}",
                        "New absence", "You were absent on 2026-10-04.", AbsencesFragment.class, "Absences"},
                {"{notificationType: 'ABSENCE_RECORD', absence_date: '2026-11-12', reason: 'medical'}",
                        "New leave", "You took a leave on 2026-11-12.", AbsencesFragment.class, "Absences"},
                {"{notificationType: 'AGENDA_RECORD'}",
                        "New agenda", "An agenda has been added.", AgendaFragment.class, "Agenda"},
                {"{notificationType: 'ANNOUNCEMENT_RECORD', title: 'Parents meeting', text: 'On Thursday'}",
                        "Parents meeting", "On Thursday", AnnouncementsFragment.class, "Announcements"},
                {"{notificationType: 'BEHAVIOR_RECORD'}",
                        "New behaviour evaluation", "A behaviour evaluation has been added.", BehaviorFragment.class, "Behaviour"},
                {"{notificationType: 'PHOTO_RECORD', photo_name: 'trip.png', photo_album: 'School trip'}",
                        "New photo", "New photos in the album School trip", ImagesFragment.class, "Gallery"},
        };
        // The student is logged in before any push, so every tap intent runs with a stored
        // student.
        logIn();
        for (Object[] message : messages) {
            Notification notification = push((String) message[0]);
            assertEquals(message[1], text(notification, Notification.EXTRA_TITLE));
            assertEquals(message[2], text(notification, Notification.EXTRA_TEXT));
            assertNotNull(notification.getLargeIcon());

            // getSavedIntent returns the intent wrapped by the PendingIntent, so the test launches
            // MainActivity with it directly instead of sending the PendingIntent.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            MainActivity screen = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            assertEquals(message[3], shown(screen).getClass());
            assertEquals(message[4], screen.getTitle());
        }
    }

    @Test
    public void anUnknownTypeAMissingFieldOrNoMessagePostsNothingAndDoesNotCrash() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "{notificationType: 'HOMEWORK_RECORD'}")));
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "{notificationType: 'ANNOUNCEMENT_RECORD', title: 'Trip'}")));
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap()));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void tokenRefreshPostsTheStudentsTokenToTheServer() throws Exception {
        logIn();
        FirebaseMessagingService.UpdateNotificationsToken();
        // Runs the main looper until the stub server has stored the current instance-id token for
        // student 1001, failing after 1000 rounds of about 10 ms each.
        await(() -> FirebaseInstanceId.getInstance().getToken().equals(server.getToken("1001")));
    }
}
