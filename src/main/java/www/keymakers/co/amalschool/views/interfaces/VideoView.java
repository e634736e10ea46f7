/*
 * Callback that receives the loaded video list as a ready adapter.
 */
package www.keymakers.co.amalschool.views.interfaces;

import www.keymakers.co.amalschool.views.adapters.VideoAdapter;

public interface VideoView extends ViewHouseKeeping{
    void onVideosLoaded(VideoAdapter adapter);
}
