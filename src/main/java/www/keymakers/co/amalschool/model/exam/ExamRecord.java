package www.keymakers.co.amalschool.model.exam;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamRecord {

    private String courseName;
    private String examDate;

    public ExamRecord() {

    }

    /**
     * Fills this instance and returns it. Throws JSONException if course_name or exam_date is
     * missing.
     */
    public ExamRecord fromJson(JSONObject jsonObject) throws JSONException {
        courseName = jsonObject.getString("course_name");
        examDate = jsonObject.getString("exam_date");

        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamDate() {
        return examDate;
    }
}
