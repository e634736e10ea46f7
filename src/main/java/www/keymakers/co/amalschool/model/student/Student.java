/*
 * Describes a student by id, class number and name, and turns that into a JSON body with
 * student_id, class_id and date for server requests. Each constructor call writes today's date as
 * yyyy-MM-dd into a static field. That date is shared by every Student object and always holds the
 * value from the most recent construction.
 */
package www.keymakers.co.amalschool.model.student;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Student {
    public String studentId = null;
    public int studentClass = 0;
    public String studentName = null;
    private static String date = null;

    public Student(String studentId, int studentClass, String studentName) {
        this.studentId = studentId;
        this.studentClass = studentClass;
        this.studentName = studentName;

        // Locale.ENGLISH keeps ASCII digits whatever the device locale, so the server always gets
        // a four-digit year, month and day joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String format = sdf.format(Calendar.getInstance().getTime());
        setDate(format);
    }

    public JSONObject getDataAsJSON() {
        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("student_id", studentId);
            // The class number is sent as a JSON number, not as a string.
            dataJSON.put("class_id", studentClass);
            dataJSON.put("date", getDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJSON;
    }

    public static String getDate() {
        return date;
    }

    public static void setDate(String date) {
        Student.date = date;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(int studentClass) {
        this.studentClass = studentClass;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
