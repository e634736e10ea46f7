/*
 * Application subclass that stores itself in a static field in onCreate, so other classes can
 * reach an application Context, and logs info messages under one tag.
 */
package www.keymakers.co.amalschool.app;

import android.app.Application;
import android.util.Log;

public class SchoolApp extends Application{
    public static String TAG = "schoolapp";

    private static SchoolApp mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static void log(String msg) {
        Log.i(SchoolApp.TAG , msg);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static SchoolApp getInstance() {
        return mInstance;
    }

}
