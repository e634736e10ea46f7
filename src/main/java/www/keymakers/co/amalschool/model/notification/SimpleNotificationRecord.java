/*
 * A notification whose title, text, large-icon drawable and destination fragment name all come
 * from the caller, for example BehaviorRecord.BEHAVIOR_FRAGMENT as the fragment; tapping it opens
 * MainActivity with its id and that name as extras.
 */
package www.keymakers.co.amalschool.model.notification;

import android.content.Intent;

import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.utils.ImageUtils;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class SimpleNotificationRecord extends GenericNotificationMessage {

    private String simpleContent;
    private String simpleTitle;
    private int simpleDrawable;
    private String fragmentName;


    public SimpleNotificationRecord(String simpleTitle, String simpleContent, int simpleDrawable, String fragmentName) {
        this.simpleContent = simpleContent;
        this.simpleTitle = simpleTitle;
        this.simpleDrawable = simpleDrawable;
        this.fragmentName = fragmentName;
        // The fields are assigned before the setters because each setter reads one of them.
        setContent();
        setTitle();
        setDestinationIntent();
        setActions();
        setLargeIcon();
    }

    @Override
    public void setContent() {
        super.content = simpleContent;
    }

    @Override
    public void setTitle() {
        super.title = simpleTitle;
    }

    @Override
    public void setDestinationIntent() {
        Intent intent = new Intent(SchoolApp.getInstance(), MainActivity.class);
        intent.putExtra(NOTIFICATION_ID, getNotificationId());
        intent.putExtra(DESTINATION_FRAGMENT, fragmentName);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        super.destinationIntent = intent;
    }

    @Override
    public void setActions() {
        super.notificationActions = null;
    }

    @Override
    public void setLargeIcon() {
        // Calls the inherited setLargeIcon(Bitmap) overload, not this no-argument method, so there
        // is no recursion; simpleDrawable must be a drawable resource id.
        super.setLargeIcon(ImageUtils.drawableToBitmap(simpleDrawable));
    }
}
