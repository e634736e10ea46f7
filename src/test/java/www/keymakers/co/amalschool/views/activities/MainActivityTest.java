/*
 * Checks how MainActivity routes and navigates. Without a stored student it sends the user to
 * LoginPage; with one it shows a drawer in which each item swaps in a fragment and sets the title.
 * The last screen chosen survives a full teardown and restart. Back first closes an open drawer
 * and then goes to the home screen. Logging out clears the stored student and the cached time
 * table before opening LoginPage. Each test sets the login state with logIn before calling
 * startMain.
 */
package www.keymakers.co.amalschool.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.data.StaticInformation;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.views.fragments.AboutFragment;
import www.keymakers.co.amalschool.views.fragments.AbsencesFragment;
import www.keymakers.co.amalschool.views.fragments.AgendaFragment;
import www.keymakers.co.amalschool.views.fragments.AnnouncementsFragment;
import www.keymakers.co.amalschool.views.fragments.BehaviorFragment;
import www.keymakers.co.amalschool.views.fragments.CertificateFragment;
import www.keymakers.co.amalschool.views.fragments.ExamsFragment;
import www.keymakers.co.amalschool.views.fragments.ImagesFragment;
import www.keymakers.co.amalschool.views.fragments.TimeTableFragment;
import www.keymakers.co.amalschool.views.fragments.VideoFragment;

public class MainActivityTest extends SchoolTestBase {

    @Test
    public void launchSendsAStrangerToLogInAndShowsAStudentTheTimeTable() {
        // Nothing is stored yet, so the launch must start LoginPage instead of showing content.
        MainActivity activity = startMain();
        assertEquals(LoginPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // A new activity is needed because the first one has already chosen to redirect.
        activity = startMain();
        assertTrue(shown(activity) instanceof TimeTableFragment);
        assertEquals("Time table", activity.getTitle());
        assertEquals("Sara Haddad", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1001", ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());
        // A logged-in start must not also launch LoginPage.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitleAndTheLastIsShownOnTheNextStart() {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Each row holds a drawer item id, the fragment class it must show and the title it must
        // set. The list ends on About, which is why the restart check below expects About.
        Object[][] items = {
                {R.id.nav_agenda, AgendaFragment.class, "Agenda"},
                {R.id.nav_announcement, AnnouncementsFragment.class, "Announcements"},
                {R.id.nav_behavior, BehaviorFragment.class, "Behaviour"},
                {R.id.nav_certificate, CertificateFragment.class, "Certificate"},
                {R.id.nav_exams, ExamsFragment.class, "Exams"},
                {R.id.nav_absence, AbsencesFragment.class, "Absences"},
                {R.id.nav_video, VideoFragment.class, "Videos"},
                {R.id.nav_gallery, ImagesFragment.class, "Gallery"},
                {R.id.nav_time_table, TimeTableFragment.class, "Time table"},
                {R.id.nav_about, AboutFragment.class, "About"},
        };
        for (Object[] item : items) {
            // The same controller is reused, so every switch happens in one live activity, and
            // each title is checked right after its own pick.
            assertEquals(item[1], pick(controller.get(), (Integer) item[0]).getClass());
            assertEquals(item[2], controller.get().getTitle());
        }

        // Takes the activity through its whole teardown, so the next start can only show About if
        // the chosen screen was remembered outside the activity.
        controller.pause().stop().destroy();
        MainActivity activity = startMain();
        assertTrue(shown(activity) instanceof AboutFragment);
        assertEquals("About", activity.getTitle());
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesTheApp() {
        logIn();
        MainActivity activity = startMain();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // Runs the close work that back posted on the main looper. Together with the stepped slide
        // below, this finishes the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // Robolectric draws no frames, so the closing slide is stepped here
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer must not start anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // The started home intent is read from the application's shadow, where it is recorded, not
        // from the activity's.
        Intent home = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void logOutForgetsTheStudentsStateAndOpensLogIn() throws Exception {
        logIn();
        MainActivity activity = startMain();
        // Waits until the time table answer is cached, so the null check after logout proves it
        // was cleared and not simply never set.
        await(() -> StaticInformation.TIME_TABLE_RESPONSE != null);

        pick(activity, R.id.nav_logout);
        assertFalse(UserLocalStore.isLoggedIn());
        assertNull(StaticInformation.TIME_TABLE_RESPONSE);
        // Besides starting LoginPage, logout also finishes this activity.
        assertTrue(activity.isFinishing());
        assertEquals(LoginPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After logging in again, a new start shows the default time table screen with its title.
        logIn();
        activity = startMain();
        assertTrue(shown(activity) instanceof TimeTableFragment);
        assertEquals("Time table", activity.getTitle());
    }
}
