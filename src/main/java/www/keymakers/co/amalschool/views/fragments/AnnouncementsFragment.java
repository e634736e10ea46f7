/*
 * Lists the school's announcements: requestData asks Operations, and when the records arrive
 * onAnnouncementLoaded wraps them in a new AnnouncementsAdapter on the fragment_list layout.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.widget.ListView;

import java.util.ArrayList;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.announcement.AnnouncementRecord;
import www.keymakers.co.amalschool.views.adapters.AnnouncementsAdapter;
import www.keymakers.co.amalschool.views.interfaces.AnnouncementView;

/**
 * The school's announcements to the student's class.
 */
public class AnnouncementsFragment extends DataFragment implements AnnouncementView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    void requestData() {
        new Operations(this).onAnnounceReceived();
    }

    @Override
    public void onAnnouncementLoaded(ArrayList<AnnouncementRecord> announcements) {
        // This screen receives raw records and builds its adapter itself; each call replaces the
        // list's previous adapter.
        showList();
        ((ListView) lv_list).setAdapter(new AnnouncementsAdapter(announcements));
    }
}
