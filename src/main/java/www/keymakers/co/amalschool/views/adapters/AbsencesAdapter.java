package www.keymakers.co.amalschool.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.absence.AbsenceRecord;

public class AbsencesAdapter extends BaseAdapter {

    private List<AbsenceRecord> mAbsenceRecordList;

    // Creating a context object to use it inside the custom adapter class.
    public Context context = SchoolApp.getInstance().getApplicationContext();

    public View customView;
    private TextView tv_date;
    private TextView tv_reason;

    // Constructor for the custom adapter.
    public AbsencesAdapter(List<AbsenceRecord> absenceRecordList) {
        mAbsenceRecordList = absenceRecordList;
    }

    @Override
    public int getCount() {
        return mAbsenceRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAbsenceRecordList != null)
            return mAbsenceRecordList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // connecting the view with the custom layout design.
        customView = LayoutInflater.from(context).inflate(R.layout.listview_absences, parent, false);

        // Referencing all the layout components inside the custom design for the list view.
        tv_date = (TextView) customView.findViewById(R.id.tv_date);
        tv_reason = (TextView) customView.findViewById(R.id.tv_reason);

        // Changing the text for the layout components.
        tv_date.setText(mAbsenceRecordList.get(position).getAbsenceDate());
        tv_reason.setText(mAbsenceRecordList.get(position).getAbsenceReason());


        return customView;
    }


}
