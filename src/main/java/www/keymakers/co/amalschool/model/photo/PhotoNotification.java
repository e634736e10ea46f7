/*
 * Builds the notification shown when a photo is added to an album. The constructor stores the
 * photo name and album, then fills the inherited content, title, destination intent, actions and
 * large icon through the five overridden setters. setContent reads photoAlbum, so both fields must
 * be set before those setters run. setDestinationIntent sends a tap to MainActivity with the
 * gallery fragment named as an extra.
 */
package www.keymakers.co.amalschool.model.photo;

import android.content.Intent;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.notification.GenericNotificationMessage;
import www.keymakers.co.amalschool.utils.ImageUtils;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class PhotoNotification extends GenericNotificationMessage {
    /**
     * Value placed in the destination intent under the DESTINATION_FRAGMENT key.
     */
    public static final String GALLERY_FRAGMENT = "GALLERY_FRAGMENT";

    private String photoName = null;
    private String photoAlbum = null;

    public PhotoNotification(String photoName, String photoAlbum) {
        this.photoName = photoName;
        this.photoAlbum = photoAlbum;
        // Content is built once here, so calling setPhotoAlbum later does not change the text
        // already stored.
        setContent();
        setTitle();
        setDestinationIntent();
        setActions();
        setLargeIcon();
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    @Override
    public void setContent() {
        // The album name is appended with no separator, so the string resource must supply any
        // spacing or punctuation.
        content = SchoolApp.getInstance().getString(R.string.new_photo_notification_title) + photoAlbum;
    }

    @Override
    public void setTitle() {
        title = SchoolApp.getInstance().getString(R.string.new_photo);
    }

    @Override
    public void setDestinationIntent() {
        Intent intent = new Intent(SchoolApp.getInstance(), MainActivity.class);
        intent.putExtra(NOTIFICATION_ID, getNotificationId());
        intent.putExtra(DESTINATION_FRAGMENT, GALLERY_FRAGMENT);
        // A unique action keeps pending intents of separate notifications apart
        intent.setAction(Long.toString(System.currentTimeMillis()));
        this.destinationIntent = intent;
    }

    @Override
    public void setActions() {
        notificationActions = null;
    }

    @Override
    public void setLargeIcon() {
        largeIcon = ImageUtils.drawableToBitmap(R.drawable.ic_gallery);
    }
}
