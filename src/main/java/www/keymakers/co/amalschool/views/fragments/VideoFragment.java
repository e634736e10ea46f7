/*
 * Shows a list of videos in a fragment. On view creation it inflates the layout, hides the no-data
 * panel and starts the video fetch through Operations, handing itself over as the VideoView
 * callback. The callbacks then switch between the loading text, the list and the no-data panel.
 * Tapping a video opens its URL with an ACTION_VIEW intent.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.views.adapters.VideoAdapter;
import www.keymakers.co.amalschool.views.interfaces.VideoView;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoFragment extends Fragment implements VideoView {

    /**
     * Root view set in onCreateView; initializeViews looks up every widget from it.
     */
    private View view;
    /**
     * The widgets in the view.
     */
    private ListView lv_list;
    private TextView tv_loading;
    private LinearLayout ll_no_data;

    /**
     * Built anew on each view creation, with this fragment as its callback target.
     */
    private Operations mOperations;

    public VideoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_video, container, false);
        // Must run after inflation, because initializeViews reads the view field.
        initializeViews();
        return view;
    }

    /**
     * Initialize layout views.
     */
    private void initializeViews() {
        tv_loading = (TextView) view.findViewById(R.id.tv_loading);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        // The no-data panel stays hidden until onEmptyResponse shows it.
        ll_no_data.setVisibility(View.GONE);
        // The fetch starts only after all three widgets are found, since every callback touches
        // them.
        mOperations = new Operations(this);
        mOperations.onVideosReceived();
    }

    @Override
    public void onVideosLoaded(VideoAdapter adapter) {
        tv_loading.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
        lv_list.setAdapter(adapter);
        // Each click passes the video's URL string to startActivity as an ACTION_VIEW intent.
        adapter.setClickListener(new VideoAdapter.ClickListener() {
            @Override
            public void onVideoClicked(String videoUrl) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
            }
        });
    }

    /**
     * The list's visibility is left as it was, unlike in onTruncatedData.
     */
    @Override
    public void onInternetConnectionFailure() {
        tv_loading.setVisibility(View.VISIBLE);
        tv_loading.setText(R.string.check_internet_connection);
    }

    @Override
    public void onEmptyResponse() {
        lv_list.setVisibility(View.GONE);
        tv_loading.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * The no-data panel's visibility is left as it was.
     */
    @Override
    public void onTruncatedData() {
        lv_list.setVisibility(View.GONE);
        tv_loading.setVisibility(View.VISIBLE);
        tv_loading.setText(R.string.problem_fetching_data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
