/*
 * Shows the class photos: fragment_images holds a RecyclerView under the lv_list id, and
 * onImagesLoaded gives it a vertical LinearLayoutManager and an ImagesAdapter over the loaded
 * PhotoRecord list.
 */
package www.keymakers.co.amalschool.views.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.photo.PhotoRecord;
import www.keymakers.co.amalschool.views.adapters.ImagesAdapter;
import www.keymakers.co.amalschool.views.interfaces.ImagesView;

/**
 * The photo gallery of the student's class.
 */
public class ImagesFragment extends DataFragment implements ImagesView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_images;
    }

    @Override
    void requestData() {
        new Operations(this).onImagesReceived();
    }

    @Override
    public void onImagesLoaded(List<PhotoRecord> photoRecs) {
        showList();
        // The cast requires fragment_images to put a RecyclerView at lv_list.
        RecyclerView recyclerView = (RecyclerView) lv_list;
        // A RecyclerView draws nothing without a layout manager, so one is set before the adapter;
        // each load replaces both.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ImagesAdapter(photoRecs));
    }
}
