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
import www.keymakers.co.amalschool.model.agenda.AgendaRecord;

public class AgendaAdapter extends BaseAdapter {

    private List<AgendaRecord> mAgendaRecordList;

    // Creating a context object to use it inside the custom adapter class.
    public Context context = SchoolApp.getInstance().getApplicationContext();

    public View customView;
    private TextView tv_course_name;
    private TextView tv_note;

    //Constructor for the custom adapter.
    public AgendaAdapter(List<AgendaRecord> agendaRecordList) {
        mAgendaRecordList = agendaRecordList;
    }

    @Override
    public int getCount() {
        return mAgendaRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAgendaRecordList != null)
            return mAgendaRecordList.get(position);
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
        customView = LayoutInflater.from(context).inflate(R.layout.listview_agenda, parent, false);

        // Referencing all the layout components inside the custom design for the list view.
        tv_course_name = (TextView) customView.findViewById(R.id.tv_course_name);
        tv_note = (TextView) customView.findViewById(R.id.tv_note);

        // Changing the text for the layout components.
        tv_course_name.setText(mAgendaRecordList.get(position).getCourseName());
        tv_note.setText(mAgendaRecordList.get(position).getNote());


        return customView;
    }


}
