/*
 * Drives the login screen under Robolectric and waits for each asynchronous result before
 * asserting. logInWith builds and resumes a LoginPage, types the id and password and clicks login.
 * The right pair must start MainActivity, store the student and get this device's push token to
 * the server. A wrong password or an unreachable server must show the matching toast and leave
 * nothing stored.
 */
package www.keymakers.co.amalschool.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.model.student.Student;

public class LoginPageTest extends SchoolTestBase {

    /**
     * Builds a new activity on each call, so the second login in the failing test runs on a fresh
     * page while the first page is still used to look up strings.
     */
    private static LoginPage logInWith(String id, String password) {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        ((EditText) page.findViewById(R.id.et_user_id)).setText(id);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
        return page;
    }

    @Test
    @Config(qualifiers = "ar") // a locale with its own digits: the date posted keeps ASCII digits
    public void rightIdAndPasswordStoreTheStudentPostTheTokenAndOpenTheMainScreen() throws Exception {
        LoginPage page = logInWith("1001", "amal1001");
        // The login finishes off the main thread, so the test waits for the next activity start;
        // peek leaves it queued for the get call below.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserLocalStore.isLoggedIn());
        Student student = UserLocalStore.getStoredStudent();
        assertEquals("1001", student.getStudentId());
        assertEquals(5, student.getStudentClass());
        assertEquals("Sara Haddad", student.getStudentName());
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so the stored value must match it
        // character for character.
        assertEquals(LocalDate.now().toString(), student.getDataAsJSON().getString("date"));
        // The token post is its own request and may end after MainActivity starts, so the test
        // waits until the server holds this device's token for the student.
        await(() -> FirebaseInstanceId.getInstance().getToken().equals(server.getToken("1001")));
    }

    @Test
    public void aWrongPasswordOrNoServerShowsWhyAndStaysLoggedOut() throws Exception {
        LoginPage page = logInWith("1001", "wrong");
        // A wrong password still gets an answer from the server, so the toast must be the
        // incorrect id or password text and not the connection text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.incorrect_id_password), ShadowToast.getTextOfLatestToast());

        withServerDown(() -> {
            // Clears the first toast so that the await below cannot pass on it.
            ShadowToast.reset();
            logInWith("1001", "amal1001");
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(page.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        });
        // Checked after both attempts, so neither a rejected login nor a failed request may leave
        // a stored student.
        assertFalse(UserLocalStore.isLoggedIn());
    }
}
