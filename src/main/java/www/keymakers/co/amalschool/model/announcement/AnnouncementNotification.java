/*
 * Turns an announcement title and text into a notification that shows them unchanged, uses the
 * announcement icon and opens MainActivity with its id and ANNOUNCEMENT_FRAGMENT as extras.
 */
package www.keymakers.co.amalschool.model.announcement;

import android.content.Intent;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.notification.GenericNotificationMessage;
import www.keymakers.co.amalschool.utils.ImageUtils;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class AnnouncementNotification extends GenericNotificationMessage {

    private String text;
    /**
     * Shadows the protected title of GenericNotificationMessage; getTitle() returns the base
     * field, which only setTitle fills from this one.
     */
    private String title;

    //Fragment name
    public static final String ANNOUNCEMENT_FRAGMENT = "ANNOUNCEMENT_FRAGMENT";

    public AnnouncementNotification(String title, String text){

        //Order matters!!
        this.title = title;
        this.text = text;
        setContent();
        setTitle();
        setDestinationIntent();
        setActions();
        setLargeIcon();

    }

    @Override
    public void setContent() {
        content = text;
    }

    @Override
    public void setTitle() {
        // super is required here: a bare title would name the shadowing field and leave the base
        // one null.
        super.title = title;
    }

    @Override
    public void setDestinationIntent() {
        Intent intent = new Intent(SchoolApp.getInstance(), MainActivity.class);
        intent.putExtra(NOTIFICATION_ID, getNotificationId());
        intent.putExtra(DESTINATION_FRAGMENT, ANNOUNCEMENT_FRAGMENT);
        // The same time-based action as in AbsenceNotification, so intents built in different
        // milliseconds are not equal under Intent.filterEquals.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        destinationIntent = intent;
    }

    @Override
    public void setActions() {
        notificationActions = null;
    }

    @Override
    public void setLargeIcon() {
        largeIcon = ImageUtils.drawableToBitmap(R.drawable.ic_noti_announcement);
    }
}
