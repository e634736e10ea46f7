package www.keymakers.co.amalschool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;

import school.StubSchoolServer;
import www.keymakers.co.amalschool.data.StaticInformation;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.model.student.Student;
import www.keymakers.co.amalschool.views.activities.MainActivity;

/**
 * Runs the app under Robolectric against one stub school server a test run, with nobody logged in,
 * no cached responses and no remembered screen at the start of each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTestBase {

    protected static StubSchoolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubSchoolServer(0);
            System.setProperty("school.server", server.getUrl());
        }
    }

    @Before
    public void forgetProcessState() throws Exception {
        for (Field field : StaticInformation.class.getFields()) {
            field.set(null, null);
        }
        for (String name : new String[]{"currentFragmentClass", "currentFragmentName"}) {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Logs in the student of class 5 that the stub server's data has records for. */
    protected static void logIn() {
        logIn(new Student("1001", 5, "Sara Haddad"));
    }

    protected static void logIn(Student student) {
        UserLocalStore.storeUserData(student);
        UserLocalStore.updateLoginState(true);
    }

    /** Runs the main looper until the condition holds, so that requests in the background finish. */
    protected static void await(Condition condition) throws Exception {
        for (int i = 0; !condition.holds(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the steps with the stub server stopped, then starts it again at the same address. */
    protected static void withServerDown(Steps steps) throws Exception {
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            server = new StubSchoolServer(port);
        }
    }

    protected interface Steps {
        void run() throws Exception;
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the drawer item and returns the screen it shows. */
    protected static Fragment pick(MainActivity activity, int itemId) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_container);
    }
}
