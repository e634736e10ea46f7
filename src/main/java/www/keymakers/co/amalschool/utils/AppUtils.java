/*
 * Starts the home-screen intent from the application context, which needs FLAG_ACTIVITY_NEW_TASK
 * because no activity starts it, so the app moves to the background.
 */
package www.keymakers.co.amalschool.utils;

import android.content.Intent;

import www.keymakers.co.amalschool.app.SchoolApp;

public class AppUtils {

    /**
     * Leaves the app for the home screen.
     */
    public static void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SchoolApp.getInstance().startActivity(home);
    }
}
