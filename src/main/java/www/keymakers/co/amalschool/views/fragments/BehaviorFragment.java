/*
 * Fills the table layout with the student's monthly behaviour: onBehaviorLoaded adds a header row
 * of localized titles, then one row for each BehaviorRecord with its month and the three values at
 * indexes 0 to 2.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.content.Context;

import java.util.ArrayList;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.behavior.BehaviorRecord;
import www.keymakers.co.amalschool.views.interfaces.BehaviorView;

/**
 * The student's behaviour evaluation: one row a month with edu, clean and behave.
 */
public class BehaviorFragment extends DataFragment implements BehaviorView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    void requestData() {
        new Operations(this).onBehaviorReceived();
    }

    @Override
    public void onBehaviorLoaded(ArrayList<BehaviorRecord> behaviors) {
        showList();
        Context context = view.getContext();
        // Header cells follow the same order as the value indexes below, so index 0 sits under
        // edu, 1 under clean and 2 under behave.
        addRow(context.getString(R.string.month), new String[]{context.getString(R.string.edu),
                context.getString(R.string.clean), context.getString(R.string.behave)});
        for (BehaviorRecord record : behaviors) {
            // String.valueOf turns each value into text whatever its type; an empty list leaves
            // only the header row.
            addRow(record.getMonth(), new String[]{String.valueOf(record.getBehaviorAtIndex(0)),
                    String.valueOf(record.getBehaviorAtIndex(1)), String.valueOf(record.getBehaviorAtIndex(2))});
        }
    }
}
