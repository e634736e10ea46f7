/*
 * Supplies ListView rows for a list of VideoRecord items, each showing course name, date and
 * title. getView inflates a fresh row layout on every call, ignoring convertView, and binds the
 * record at that position. Tapping a row passes that record's video URL to the ClickListener given
 * through setClickListener, leaving playback to the caller.
 */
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
import www.keymakers.co.amalschool.model.videos.VideoRecord;

public class VideoAdapter extends BaseAdapter {

    private List<VideoRecord> mVideoRecordList;
    /**
     * Must be set through setClickListener before any row is tapped; the row click calls it
     * without a null check.
     */
    private VideoAdapter.ClickListener mClickListener;

    // Creating a context object to use it inside the custom adapter class.
    public Context context = SchoolApp.getInstance().getApplicationContext();

    /**
     * customView and the TextViews are overwritten by every getView call; only the returned row
     * keeps its own views.
     */
    public View customView;
    private TextView tv_course_name;
    private TextView tv_date;
    private TextView tv_title;

    public interface ClickListener {
        void onVideoClicked(String videoUrl);
    }

    // Constructor for the custom adapter.
    public VideoAdapter(List<VideoRecord> videoRecordList) {
        mVideoRecordList = videoRecordList;
    }

    public void setClickListener(VideoAdapter.ClickListener clickListener) {
        mClickListener = clickListener;
    }


    /**
     * Calls size() on the list directly, so the list must be non-null even though getItem checks
     * for null.
     */
    @Override
    public int getCount() {
        return mVideoRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mVideoRecordList != null)
            return mVideoRecordList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * position is final so the row's click listener reads the record this row was bound to.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // connecting the view with the custom layout design.
        customView = LayoutInflater.from(context).inflate(R.layout.listview_video, parent, false);

        // Referencing all the layout components inside the custom design for the list view.
        tv_course_name = (TextView) customView.findViewById(R.id.tv_course_name);
        tv_date = (TextView) customView.findViewById(R.id.tv_date);
        tv_title = (TextView) customView.findViewById(R.id.tv_title);

        // Changing the text for the layout components.
        tv_course_name.setText(mVideoRecordList.get(position).getCourseName());
        tv_date.setText(mVideoRecordList.get(position).getVideoDate());
        tv_title.setText(mVideoRecordList.get(position).getVideoTitle());

        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap looks the record up again at the captured position and sends its
                // getVideoUrl value.
                mClickListener.onVideoClicked(mVideoRecordList.get(position).getVideoUrl());
            }
        });

        return customView;
    }


}
