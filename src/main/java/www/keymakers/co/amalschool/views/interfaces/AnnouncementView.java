package www.keymakers.co.amalschool.views.interfaces;

import java.util.ArrayList;

import www.keymakers.co.amalschool.model.announcement.AnnouncementRecord;

/**
 * Takes raw records instead of an adapter, so the implementer builds its own presentation of the
 * announcements.
 */
public interface AnnouncementView extends ViewHouseKeeping {
    /**
     * Called from the Operations class when list of
     * announcements is ready to be presented to the user.
     *
     * @param announcements - an Arraylist of all the announcement
     *                      records received from server.
     */
    void onAnnouncementLoaded(ArrayList<AnnouncementRecord> announcements);

}
