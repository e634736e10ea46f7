/*
 * Builds an absence or vacation notification from a date and a reason. A reason equal to the
 * one-character marker gives absence text, title and icon; any other reason gives vacation ones.
 * Tapping it opens MainActivity with this notification's id and ABSENCE_FRAGMENT as extras.
 */
package www.keymakers.co.amalschool.model.absence;

import android.content.Intent;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.notification.GenericNotificationMessage;
import www.keymakers.co.amalschool.utils.ImageUtils;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class AbsenceNotification extends GenericNotificationMessage{

    private String absenceDate;
    private String absenceReason;

    //Fragment name
    public static final String ABSENCE_FRAGMENT = "ABSENCE_FRAGMENT";


    public AbsenceNotification(String absenceDate, String absenceReason){

        this.absenceDate = absenceDate;
        this.absenceReason = absenceReason;

        // The fields above must be set first because each setter reads them; the base constructor
        // has already assigned the notification id that setDestinationIntent puts into the intent.
        setContent();
        setTitle();
        setDestinationIntent();
        setActions();
        setLargeIcon();
    }

    @Override
    public void setContent() {
        // A null reason throws NullPointerException here. Example: with the marker and a date d,
        // content becomes the you_were_absence_on text, a space, d and a full stop.
        if(absenceReason.equals("\u063a"))
            content = SchoolApp.getInstance().getString(R.string.you_were_absence_on) + " " + absenceDate + ".";
        else
            content = SchoolApp.getInstance().getString(R.string.you_took_a_vacation_on) + " " + absenceDate + ".";
    }

    @Override
    public void setTitle() {
        if(absenceReason.equals("\u063a"))
            title = SchoolApp.getInstance().getString(R.string.new_absence);
        else
            title = SchoolApp.getInstance().getString(R.string.new_vacation);
    }

    @Override
    public void setDestinationIntent() {
        Intent intent = new Intent(SchoolApp.getInstance(), MainActivity.class);
        intent.putExtra(NOTIFICATION_ID, getNotificationId());
        intent.putExtra(DESTINATION_FRAGMENT, ABSENCE_FRAGMENT);
        // A distinct action per millisecond makes Intent.filterEquals, which ignores extras, treat
        // intents built at different times as different; two built in the same millisecond still
        // compare equal.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        destinationIntent = intent;
    }

    @Override
    public void setActions() {
        notificationActions = null;
    }

    @Override
    public void setLargeIcon() {
        if(absenceReason.equals("\u063a"))
            largeIcon = ImageUtils.drawableToBitmap(R.drawable.ic_noti_absence);
        else
            largeIcon = ImageUtils.drawableToBitmap(R.drawable.ic_noti_vacation);
    }
}
