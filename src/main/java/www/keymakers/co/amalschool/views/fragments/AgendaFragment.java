/*
 * Shows the agenda list for a date and lets the user pick another. requestData wires btn_date to a
 * date picker and asks Operations for the first load, and the picker's answer comes back through
 * onDatePicked, which reloads through that same Operations.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.datetime.DateTimePickerUtilsImpl;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.student.Student;
import www.keymakers.co.amalschool.views.adapters.AgendaAdapter;
import www.keymakers.co.amalschool.views.interfaces.AgendaView;
import www.keymakers.co.amalschool.views.interfaces.DateTimeView;

/**
 * The agenda of the student's class for today; btn_date picks another date to load.
 */
public class AgendaFragment extends DataFragment implements AgendaView, DateTimeView {

    private Button btn_date;
    /**
     * Kept in a field so that each picked date reuses the Operations made in requestData.
     */
    private Operations mOperations;

    @Override
    int getLayoutId() {
        return R.layout.fragment_agenda;
    }

    @Override
    void requestData() {
        btn_date = (Button) view.findViewById(R.id.btn_date);
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on Student.getDate(), not on the last date picked, and
                // reports back to this fragment as its DateTimeView.
                new DateTimePickerUtilsImpl(AgendaFragment.this).showDatePickerDialog(getContext(), Student.getDate());
            }
        });
        mOperations = new Operations(this);
        // The first load passes null, while a pick passes the date the user chose.
        mOperations.onAgendaReceived(null);
        btn_date.setText(Student.getDate());
    }

    @Override
    public void onAgendaLoaded(AgendaAdapter adapter) {
        showList();
        ((ListView) lv_list).setAdapter(adapter);
    }

    @Override
    public void onDatePicked(String selectedDate, String selectedAsciiDate) {
        btn_date.setText(selectedDate);
        // The button shows the date as picked, and the request uses its ASCII-digit form.
        mOperations.onAgendaReceived(selectedAsciiDate);
    }
}
