package www.keymakers.co.amalschool.model.notification;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * This constructor only sets the id. Subclass constructors assign their own fields and then call
 * all five abstract setters.
 */
public abstract class GenericNotificationMessage {


    protected String content;
    protected String title;
    protected Intent destinationIntent;
    protected NotificationAction[] notificationActions;
    private String notificationId;

    //Some frequently used keys and identifiers
    public static final String DESTINATION_FRAGMENT = "DESTINATION_FRAGMENT";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";


    //bitmaps
    protected Bitmap largeIcon;
    protected Bitmap icon;

    //Abstract methods to be implemented by all derived notifications
    public abstract void setContent();
    public abstract void setTitle();
    public abstract void setDestinationIntent();
    public abstract void setActions();
    public abstract void setLargeIcon();



    public GenericNotificationMessage(){
        // The id is a whole number from 0 to Integer.MAX_VALUE - 1, so getIntegerNotificationId can
        // parse it and a new notification seldom takes an older one's id.
        setNotificationId(String.valueOf((int)(Math.random()*Integer.MAX_VALUE)));
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public Intent getDestinationIntent() {
        return destinationIntent;
    }

    public NotificationAction[] getNotificationActions() {
        return notificationActions;
    }

    public String getNotificationId() {
        return notificationId;
    }

    /**
     * Throws NumberFormatException if setNotificationId was given a non-numeric string.
     */
    public int getIntegerNotificationId(){
        return Integer.parseInt(notificationId);
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

}
