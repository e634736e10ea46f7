package www.keymakers.co.amalschool.model.agenda;

import org.json.JSONException;
import org.json.JSONObject;

public class AgendaRecord {

    private String courseName;
    private String note;

    public AgendaRecord() {

    }

    /**
     * Fills this instance and returns it. Throws JSONException if course_name or note is missing.
     */
    public AgendaRecord fromJson(JSONObject jsonObject) throws JSONException {
        courseName = jsonObject.getString("course_name");
        note = jsonObject.getString("note");

        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getNote() {
        return note;
    }
}
