package www.keymakers.co.amalschool.model.announcement;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementRecord {

    private String title;
    private String date;
    private String text;

    public AnnouncementRecord() {

    }

    /**
     * Fills this instance and returns it. Throws JSONException if title, date or text is missing.
     */
    public AnnouncementRecord fromJson(JSONObject jsonObject) throws JSONException {
        title = jsonObject.getString("title");
        date = jsonObject.getString("date");
        text = jsonObject.getString("text");

        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
