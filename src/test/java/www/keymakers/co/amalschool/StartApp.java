package www.keymakers.co.amalschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README (not one of the tests): launches the launcher activity that the
 * manifest names, under Robolectric against the stub school server, and prints which screen opened.
 */
public class StartApp extends SchoolTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        String screen = next != null ? next.getComponent().getClassName() : launcher.getName();
        System.out.println(screen.substring(screen.lastIndexOf('.') + 1) + " opened");
    }
}
