/*
 * Bundles what a notification action needs: an icon resource id, a label string and the
 * PendingIntent to fire. AbsenceNotification, AnnouncementNotification and
 * SimpleNotificationRecord each set their action array to null instead of building these.
 */
package www.keymakers.co.amalschool.model.notification;

import android.app.PendingIntent;

public class NotificationAction {

    private int resourceIconId;
    private String resourceString;
    private PendingIntent actionIntent;

    /**
     * The id argument is stored as the icon resource id; no argument is checked, so null values
     * are kept as given.
     */
    public NotificationAction(int id, String resourceString, PendingIntent intent){
        this.resourceIconId = id;
        this.resourceString = resourceString;
        this.actionIntent = intent;
    }

    public int getResourceIconId() {
        return resourceIconId;
    }

    public void setResourceIconId(int resourceIconId) {
        this.resourceIconId = resourceIconId;
    }

    public String getResourceString() {
        return resourceString;
    }

    public void setResourceString(String resourceString) {
        this.resourceString = resourceString;
    }

    public PendingIntent getActionIntent() {
        return actionIntent;
    }

    public void setActionIntent(PendingIntent actionIntent) {
        this.actionIntent = actionIntent;
    }
}
