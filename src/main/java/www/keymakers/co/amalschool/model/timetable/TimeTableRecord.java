/*
 * Represents one row of a weekly timetable: a day name plus seven lecture slots held in a fixed
 * array. fromJson fills a row from the server keys day and lec01 through lec07, mapping lecNN to
 * index NN minus 1. getTitlesRecord builds a header row from localized string resources, so the
 * same type also supplies column titles. Indexes run from 0 to 6, and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package www.keymakers.co.amalschool.model.timetable;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;

public class TimeTableRecord {
    String day = null;
    /**
     * Starts as seven null slots. The two-argument constructor and setLectures replace this array
     * without checking its length.
     */
    String[] lectures = new String[7];

    public TimeTableRecord() {
    }

    public TimeTableRecord(String day, String[] lectures) {
        this.day = day;
        this.lectures = lectures;
    }

    public static TimeTableRecord getTitlesRecord() {
        // Reads resources through the application instance, so that instance must already exist.
        Context context = SchoolApp.getInstance().getApplicationContext();
        String day = context.getString(R.string.day);
        String[] lectures = {
                context.getString(R.string.lecture_1),
                context.getString(R.string.lecture_2),
                context.getString(R.string.lecture_3),
                context.getString(R.string.lecture_4),
                context.getString(R.string.lecture_5),
                context.getString(R.string.lecture_6),
                context.getString(R.string.lecture_7)
        };

        return new TimeTableRecord(day, lectures);
    }

    /**
     * Fills this instance and returns it. A missing key throws JSONException after the earlier
     * slots were already written, and an array shorter than seven makes the later indexes throw.
     */
    public TimeTableRecord fromJson(JSONObject data) throws JSONException {
        setDay(data.getString("day"));
        setLectureAtIndex(data.getString("lec01"), 0);
        setLectureAtIndex(data.getString("lec02"), 1);
        setLectureAtIndex(data.getString("lec03"), 2);
        setLectureAtIndex(data.getString("lec04"), 3);
        setLectureAtIndex(data.getString("lec05"), 4);
        setLectureAtIndex(data.getString("lec06"), 5);
        setLectureAtIndex(data.getString("lec07"), 6);

        return this;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns the live array, so any change a caller makes alters this record.
     */
    public String[] getLectures() {
        return lectures;
    }

    public void setLectures(String[] lectures) {
        this.lectures = lectures;
    }

    public String getLectureAtIndex(int index) {
        return this.lectures[index];
    }

    public void setLectureAtIndex(String lecture, int index) {
        this.lectures[index] = lecture;
    }

    @Override
    public String toString() {
        return "TimeTableRecord{" +
                "day='" + day + '\'' +
                ", lectures=" + Arrays.toString(lectures) +
                '}';
    }
}
