/*
 * Opens each data screen of MainActivity through its drawer item and checks what it renders from
 * the server's answers. Table screens build a header row plus one TableRow per record; list
 * screens set an adapter whose item views carry the fields. The helpers wait for the asynchronous
 * fill before reading, and row joins a row's cell texts with | so that a whole row compares as one
 * string. Further tests cover an answer kept in memory being reused while the server is down, the
 * agenda's date picker, a video click opening a view intent, and the empty, malformed and
 * unreachable cases of one screen.
 */
package www.keymakers.co.amalschool.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.SchoolTestBase;
import www.keymakers.co.amalschool.data.StaticInformation;
import www.keymakers.co.amalschool.model.student.Student;
import www.keymakers.co.amalschool.views.activities.MainActivity;

public class DataScreensTest extends SchoolTestBase {

    private MainActivity main;

    /**
     * Logs in the default student and starts a fresh MainActivity in main before picking, so later
     * asserts can use main for strings and started intents.
     */
    private Fragment open(int itemId) {
        logIn();
        main = startMain();
        return pick(main, itemId);
    }

    private static TableLayout table(Fragment screen) throws Exception {
        TableLayout table = (TableLayout) screen.getView().findViewById(R.id.lv_list);
        // The table fills asynchronously; zero children means the answer has not been rendered
        // yet.
        await(() -> table.getChildCount() > 0);
        return table;
    }

    /** The cells of a table row, joined by |. */
    private static String row(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // The separator goes before every cell but the first; for example, cells Day, 1st and
            // 2nd give Day|1st|2nd. Every cell must be a TextView, or the cast throws.
            cells.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.toString();
    }

    private static ListView list(Fragment screen) throws Exception {
        ListView list = (ListView) screen.getView().findViewById(R.id.lv_list);
        // The adapter is set only once the answer has arrived, so a null adapter means the screen
        // is still loading.
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** The text of a view in a list item, by the view's id. */
    private static String text(ListView list, int position, int id) {
        // Asks the adapter for a new view instead of reading a laid-out child, so any position can
        // be read with no layout pass.
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void timeTableShowsTheTitlesThenADayARowAndServesTheSecondVisitFromMemory() throws Exception {
        logIn();
        main = startMain();
        TableLayout table = table(shown(main));
        // Four rows: the header plus one per day in the class's time table.
        assertEquals(4, table.getChildCount());
        assertEquals("Day|1st|2nd|3rd|4th|5th|6th|7th", row(table, 0));
        assertEquals("Sunday|Math|Arabic|English|Science|Art|Sports|Music", row(table, 1));

        // With the server down, the second visit can only fill from the time table answer kept in
        // memory, and the table is read at once with no await.
        withServerDown(() -> {
            TableLayout again = (TableLayout) pick(main, R.id.nav_time_table).getView().findViewById(R.id.lv_list);
            assertEquals("Tuesday|English|Science|Math|Arabic|Geography|Art|Sports", row(again, 3));
        });
    }

    @Test
    public void absencesListTheStudentsAbsences() throws Exception {
        ListView list = list(open(R.id.nav_absence));
        assertEquals(2, list.getCount());
        assertEquals("2026-10-04", text(list, 0, R.id.tv_date));
        assertEquals("medical", text(list, 1, R.id.tv_reason));
    }

    @Test
    public void agendaShowsTodayThenThePickedDate() throws Exception {
        Fragment screen = open(R.id.nav_agenda);
        View noData = screen.getView().findViewById(R.id.ll_no_data);
        // The current date has no agenda entries for this class, so the screen ends on its no-data
        // view.
        await(() -> noData.getVisibility() == View.VISIBLE);
        Button date = (Button) screen.getView().findViewById(R.id.btn_date);
        // The button starts on the current date as Student.getDate formats it.
        assertEquals(Student.getDate(), date.getText().toString());

        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 8 is September and the button must then read month
        // 09.
        picker.updateDate(2026, 8, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = list(screen);
        assertEquals(2, list.getCount());
        assertEquals("Math", text(list, 0, R.id.tv_course_name));
        assertEquals("Read the first story", text(list, 1, R.id.tv_note));
        assertEquals("2026-09-14", date.getText().toString());
    }

    @Test
    public void announcementsListTheClasssAnnouncements() throws Exception {
        ListView list = list(open(R.id.nav_announcement));
        assertEquals(2, list.getCount());
        assertEquals("Parents meeting", text(list, 0, R.id.tv_title));
        assertEquals("2026-10-20", text(list, 1, R.id.tv_date));
        assertEquals("The class visits the science museum next week.", text(list, 1, R.id.tv_content));
    }

    @Test
    public void behaviourShowsAMonthARow() throws Exception {
        TableLayout table = table(open(R.id.nav_behavior));
        // The header plus one row per month of records.
        assertEquals(3, table.getChildCount());
        assertEquals("Month|Education|Cleanliness|Behaviour", row(table, 0));
        assertEquals("September|9|8|10", row(table, 1));
    }

    @Test
    public void certificateShowsTheTitlesThenACourseARowWithItsEightGrades() throws Exception {
        TableLayout table = table(open(R.id.nav_certificate));
        assertEquals(3, table.getChildCount());
        assertEquals("Subject|Month 1|Month 2|Month 3|Mid-year|Month 4|Month 5|Final|Final 2", row(table, 0));
        // The subject name comes first, then eight grade columns that line up with the eight
        // headings.
        assertEquals("Math|18|19|17|36|18|20|38|39", row(table, 1));
    }

    @Test
    public void examsShowTheClasssExamTimeTable() throws Exception {
        TableLayout table = table(open(R.id.nav_exams));
        assertEquals(2, table.getChildCount());
        // Row 0 is the header, so the single exam sits at index 1.
        assertEquals("Arabic|2027-01-12", row(table, 1));
    }

    @Test
    public void videosListTheClasssVideosAndAClickOpensTheVideo() throws Exception {
        ListView list = list(open(R.id.nav_video));
        assertEquals(2, list.getCount());
        assertEquals("The water cycle", text(list, 0, R.id.tv_title));

        // A click on an item view that the adapter built is enough; the view does not need to be
        // attached to the list.
        list.getAdapter().getView(1, null, list).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://videos.example.org/fractions", intent.getDataString());
    }

    @Test
    public void aboutShowsTheAboutText() {
        ViewGroup about = (ViewGroup) open(R.id.nav_about).getView();
        // Relies on the about text being the layout's second child.
        assertEquals(main.getString(R.string.about_text), ((TextView) about.getChildAt(1)).getText().toString());
    }

    @Test
    public void aScreenShowsNoDataAMalformedAnswerAndAnUnreachableServer() throws Exception {
        // Logs in a second student whose absence answer holds no rows, so the screen shows its
        // no-data view.
        logIn(new Student("1002", 6, "Omar Nasser"));
        main = startMain();
        View screen = pick(main, R.id.nav_absence).getView();
        View noData = screen.findViewById(R.id.ll_no_data);
        await(() -> noData.getVisibility() == View.VISIBLE);

        // With a non-JSON answer already cached, the screen parses it instead of fetching and
        // shows the fetch problem text at once, with no await.
        StaticInformation.ABSENCES_RESPONSE = "<html>Server error</html>";
        screen = pick(main, R.id.nav_absence).getView();
        assertEquals(main.getString(R.string.problem_fetching_data), ((TextView) screen.findViewById(R.id.tv_loading)).getText().toString());

        // Clearing the cache forces a fetch, which fails while the server is down and ends on the
        // connection message.
        StaticInformation.ABSENCES_RESPONSE = null;
        withServerDown(() -> {
            View down = pick(main, R.id.nav_absence).getView();
            TextView message = (TextView) down.findViewById(R.id.tv_loading);
            await(() -> message.getText().toString().equals(main.getString(R.string.check_internet_connection)));
        });
    }
}
