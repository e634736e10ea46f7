/*
 * Checks one permission against the application context through ContextCompat, which also covers
 * devices below API 23, where permissions are granted at install time.
 */
package www.keymakers.co.amalschool.utils;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import www.keymakers.co.amalschool.app.SchoolApp;

public class PermissionCheckUtils {

    /**
     * Whether the app holds the given permission.
     */
    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(SchoolApp.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
