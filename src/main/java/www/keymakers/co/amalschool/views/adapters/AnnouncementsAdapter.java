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
import www.keymakers.co.amalschool.model.announcement.AnnouncementRecord;

public class AnnouncementsAdapter extends BaseAdapter {

    private List<AnnouncementRecord> mAnnouncementsList;

    // Creating a context object to use it inside the custom adapter class.
    public Context context = SchoolApp.getInstance().getApplicationContext();

    public View customView;
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_content;

    // Constructor for the custom adapter.
    public AnnouncementsAdapter(List<AnnouncementRecord> announcementsList) {
        mAnnouncementsList = announcementsList;
    }

    @Override
    public int getCount() {
        return mAnnouncementsList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAnnouncementsList != null)
            return mAnnouncementsList.get(position);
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
        customView = LayoutInflater.from(context).inflate(R.layout.listview_announcements, parent, false);


        // Referencing all the layout components inside the custom design for the list view.
        tv_title = (TextView) customView.findViewById(R.id.tv_title);
        tv_date = (TextView) customView.findViewById(R.id.tv_date);
        tv_content = (TextView) customView.findViewById(R.id.tv_content);

        // Changing the text for the layout components.
        tv_title.setText(mAnnouncementsList.get(position).getTitle());
        tv_date.setText(mAnnouncementsList.get(position).getDate());
        tv_content.setText(mAnnouncementsList.get(position).getText());

        return customView;
    }
}
