package www.keymakers.co.amalschool.views.interfaces;

import java.util.List;

import www.keymakers.co.amalschool.model.photo.PhotoRecord;

/**
 * UI contract for interacting with a list of {@link PhotoRecord}
 */
public interface ImagesView extends ViewHouseKeeping{
    /**
     * Called to display received images on the views.
     * @param photoRecs - a list of the image records to display on the view.
     */
    void onImagesLoaded(List<PhotoRecord> photoRecs);
}
