/*
 * Models one row of a grade certificate: a course name and eight grade strings in the column order
 * m1, m2, m3, half, m4, m5, final1, final2. fromJson fills a data row from JSON, and
 * getTitlesRecord builds a header row whose labels sit in the same eight slots, so both kinds of
 * row line up column by column.
 */
package www.keymakers.co.amalschool.model.certificate;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;

public class CertRecord {
    private String courseName;
    private String[] grades;

    public CertRecord(){

        // The no-argument constructor allocates the eight slots that fromJson writes; the other
        // constructor keeps whatever array it is given, which must then hold at least eight
        // entries before fromJson is used on it.
        grades = new String[8];
    }
    public CertRecord(String courseName, String[] grades){
        this.courseName = courseName;
        this.grades = grades;
    }


    public CertRecord fromJson(JSONObject jsonObject)throws JSONException{


        setCourseName(jsonObject.getString("course_name"));
        setGradeAtIndex(jsonObject.getString("m1"), 0);
        setGradeAtIndex(jsonObject.getString("m2"), 1);
        setGradeAtIndex(jsonObject.getString("m3"), 2);
        // The "half" value goes to index 3, between the third and fourth months, matching the
        // semi_final label that getTitlesRecord puts in the same slot.
        setGradeAtIndex(jsonObject.getString("half"), 3);
        setGradeAtIndex(jsonObject.getString("m4"), 4);
        setGradeAtIndex(jsonObject.getString("m5"), 5);
        setGradeAtIndex(jsonObject.getString("final1"), 6);
        setGradeAtIndex(jsonObject.getString("final2"), 7);


        return this;
    }

    public static CertRecord getTitlesRecord(){

        // In the header row the course-name slot carries the subject label instead of a course.
        String courseName = SchoolApp.getInstance().getApplicationContext().getString(R.string.subject);
        String grades[] = new String[8];
        grades[0] = SchoolApp.getInstance().getApplicationContext().getString(R.string.month_1);
        grades[1] = SchoolApp.getInstance().getApplicationContext().getString(R.string.month_2);
        grades[2] = SchoolApp.getInstance().getApplicationContext().getString(R.string.month_3);
        grades[3] = SchoolApp.getInstance().getApplicationContext().getString(R.string.semi_final);
        grades[4] = SchoolApp.getInstance().getApplicationContext().getString(R.string.month_4);
        grades[5] = SchoolApp.getInstance().getApplicationContext().getString(R.string.month_5);
        grades[6] = SchoolApp.getInstance().getApplicationContext().getString(R.string.final_grade);
        grades[7] = SchoolApp.getInstance().getApplicationContext().getString(R.string.final_grade2);

        return new CertRecord(courseName, grades);
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGradeAtIndex(int index){
        return this.grades[index];
    }

    public void setGradeAtIndex(String grade, int index){
        this.grades[index] = grade;
    }

    public String[] getGrades() {
        // Returns the record's own array, so writes through it change this record.
        return grades;
    }

    public void setGrades(String[] grades) {
        this.grades = grades;
    }

    @Override
    public String toString() {
        return "CertRecord{" +
                "Course_Name='" + courseName + '\'' +
                ", Grades=" + Arrays.toString(grades) +
                '}';
    }
}
