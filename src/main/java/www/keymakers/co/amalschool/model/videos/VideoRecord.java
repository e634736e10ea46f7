/*
 * Holds one video entry read from a JSON object: fromJson fills the four fields from course_name,
 * video_date, video_title and video_url and returns this same instance, so a caller can create and
 * fill it in one expression, and the getters read the stored strings back.
 */
package www.keymakers.co.amalschool.model.videos;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecord {

    private String courseName;
    private String videoDate;
    private String videoTitle;
    private String videoUrl;

    public VideoRecord() {

    }

    /**
     * Fills this instance and returns it. Throws JSONException if any of the four keys is missing.
     */
    public VideoRecord fromJson(JSONObject jsonObject) throws JSONException {
        // Keys are read in order, so when a later key is absent the exception leaves the earlier
        // fields already set on this instance.
        courseName = jsonObject.getString("course_name");
        videoDate = jsonObject.getString("video_date");
        videoTitle = jsonObject.getString("video_title");
        videoUrl = jsonObject.getString("video_url");

        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
