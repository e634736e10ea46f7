/*
 * Lists the student's absences on the shared list layout: DataFragment inflates fragment_list and
 * calls requestData, and Operations later answers through onAbsencesLoaded with a ready adapter.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.widget.ListView;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.views.adapters.AbsencesAdapter;
import www.keymakers.co.amalschool.views.interfaces.AbsencesView;

/**
 * The student's absences.
 */
public class AbsencesFragment extends DataFragment implements AbsencesView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    void requestData() {
        new Operations(this).onAbsenceDataReceived();
    }

    @Override
    public void onAbsencesLoaded(AbsencesAdapter adapter) {
        // showList hides the loading text and no-data panel before the adapter fills the list.
        showList();
        ((ListView) lv_list).setAdapter(adapter);
    }
}
