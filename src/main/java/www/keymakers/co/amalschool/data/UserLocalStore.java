/*
 * Saves and reads the current student and a separate logged-in flag in the private "appData"
 * shared preferences of the application returned by SchoolApp.getInstance(). Storing a student
 * does not touch the flag, so the flag has to be set on its own through updateLoginState.
 */
package www.keymakers.co.amalschool.data;

import android.content.Context;
import android.content.SharedPreferences;

import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.model.student.Student;

public class UserLocalStore {

    private static final String SP_NAME = "appData";

    public static void storeUserData(Student student){
        SharedPreferences sp = SchoolApp.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString("studentId", student.getStudentId());
        spEditor.putInt("studentClass", student.getStudentClass());
        spEditor.putString("studentName", student.getStudentName());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getStoredStudent already sees these values.
        spEditor.apply();
    }

    public static Student getStoredStudent(){
        SharedPreferences sp = SchoolApp.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String studentId = sp.getString("studentId","");
        int studentClass = sp.getInt("studentClass", -1);
        String studentName = sp.getString("studentName","");

        // Never returns null: with nothing stored, the Student gets an empty id, an empty name and
        // class -1.
        return new Student(studentId, studentClass, studentName);
    }

    public static boolean isLoggedIn(){
        SharedPreferences sp = SchoolApp.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reads false until updateLoginState has stored a value.
        return sp.getBoolean("userLoggedIn", false);
    }

    public static void updateLoginState(boolean state){
        SharedPreferences sp = SchoolApp.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putBoolean("userLoggedIn", state);
        spEditor.apply();
    }

}
