/*
 * Hosts the logged-in screen: a navigation drawer whose items swap fragments into the
 * view_container frame, with the toolbar title following the choice. onCreate shows the stored
 * student in the drawer header and restores the fragment class and title kept in two static
 * fields. A DESTINATION_FRAGMENT intent extra can then override that choice through
 * displayDesiredFragment. Drawer selections create a fresh fragment, record its class and title in
 * the statics, and close the drawer. The logout item clears the login state and the cached
 * StaticInformation responses and hands over to LoginPage. When nobody is logged in, onCreate only
 * starts LoginPage.
 */
package www.keymakers.co.amalschool.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.data.StaticInformation;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.utils.AppUtils;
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

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Last fragment created by displayDesiredFragment or onNavigationItemSelected; each fragment
     * transaction replaces the container's content with it.
     */
    private Fragment fragment = null;
    private TextView tv_name;
    private TextView tv_id;
    private FragmentManager fragmentManager;
    private FrameLayout view_container;
    private View header;

    // Variable to remember what is the current opened fragment; its class, so that each start makes a new one.
    private static Class<? extends Fragment> currentFragmentClass;

    // Variable to remember what is current fragment title.
    private static String currentFragmentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Everything in this branch needs a stored login. fragmentManager is assigned only here,
        // so the transactions in the other methods rely on this branch having run. The static
        // class and title read below outlive this instance and are seen by the next onCreate in
        // the same process.
        if (UserLocalStore.isLoggedIn()) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            fragmentManager = getSupportFragmentManager();

            view_container = (FrameLayout) findViewById(R.id.view_container);

            // Show the last opened fragment, or the time table fragment by default.
             fragmentManager.beginTransaction()
                    .replace(R.id.view_container, currentFragmentClass != null ? Fragment.instantiate(this, currentFragmentClass.getName()) : new TimeTableFragment()).commit();

            // Change the title of the toolbar.
            setTitle(currentFragmentName != null && !currentFragmentName.isEmpty() ? currentFragmentName : getString(R.string.time_table));

            // Setting the main navigation view.
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            // The first menu item is checked on every start, even when a different remembered
            // fragment is shown.
            navigationView.getMenu().getItem(0).setChecked(true);

            // Setting the head layout for the navigation view.
            header = navigationView.inflateHeaderView(R.layout.nav_header_main);
            tv_name = (TextView) header.findViewById(R.id.tv_name);
            tv_id = (TextView) header.findViewById(R.id.tv_id);

            // Updating the student name and id to the header.
            tv_name.setText(UserLocalStore.getStoredStudent().getStudentName());
            tv_id.setText(UserLocalStore.getStoredStudent().getStudentId());

            // Runs after the restored fragment is committed, so an intent destination replaces it.
            // That choice is not written into the static fields, so a later recreation goes back
            // to the remembered fragment.
            getExtraData();

            SchoolApp.log("Token: " + FirebaseInstanceId.getInstance().getToken());

        } else {
            // Only the login screen is started here; the drawer listener, header views and
            // fragment manager stay unset.
            startActivity(new Intent(MainActivity.this, LoginPage.class));
        }
    }

    /**
     * This method used for receiving the fragment to show from the intent extras.
     */
    private void getExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String desired_fragment = extras.getString("DESTINATION_FRAGMENT");
            displayDesiredFragment(desired_fragment);
        }
    }

    /**
     * Maps a destination name to a fragment in two steps: the name becomes an index, then the
     * index picks the fragment and title. Any unlisted name leaves the index at -1 and falls to
     * the time table. For example "BEHAVIOR_FRAGMENT" gives 3, which builds a BehaviorFragment
     * titled with R.string.behavior. destination_fragment must be non-null, since a switch on a
     * null String throws NullPointerException.
     */
    private void displayDesiredFragment(String destination_fragment) {

        int item = -1;

        switch (destination_fragment) {
            case "ABSENCE_FRAGMENT":
                item = 0;
                break;
            case "AGENDA_FRAGMENT":
                item = 1;
                break;
            case "ANNOUNCEMENT_FRAGMENT":
                item = 2;
                break;
            case "BEHAVIOR_FRAGMENT":
                item = 3;
                break;
            case "GALLERY_FRAGMENT":
                item = 4;
                break;
        }

        String title;
        switch (item) {
            case 0:
                fragment = new AbsencesFragment();
                title = getString(R.string.absences);
                break;
            case 1:

                fragment = new AgendaFragment();
                title = getString(R.string.agenda);
                break;
            case 2:
                fragment = new AnnouncementsFragment();
                title = getString(R.string.announcement);
                break;
            case 3:

                fragment = new BehaviorFragment();
                title = getString(R.string.behavior);
                break;
            case 4:
                fragment = new ImagesFragment();
                title = getString(R.string.gallery);
                break;
            // Reached by -1, the value left for any name not matched above.
            default:

                fragment = new TimeTableFragment();
                title = getString(R.string.time_table);
                break;

        }

        // setting the title to the appropriate title related to the fragment.
        setTitle(title);

        // Replacing the current view with the new created fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.view_container, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SchoolApp.log("On Destroy Invoked");
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer already closed does it leave
        // through AppUtils.exitApp.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AppUtils.exitApp();
        }
    }

    /**
     * Builds a new fragment for the tapped item, shows it, updates the title and the remembered
     * state, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        //to handle the clicks in the navigation view.
        switch (item.getItemId()) {
            // default is written first, but Java still tries every case label, so it applies only
            // to item ids that have no case of their own.
            default:
                fragment = new TimeTableFragment();
                break;
            case R.id.nav_agenda:
                fragment = new AgendaFragment();
                break;
            case R.id.nav_announcement:
                fragment = new AnnouncementsFragment();
                break;
            case R.id.nav_behavior:
                fragment = new BehaviorFragment();
                break;
            case R.id.nav_certificate:
                fragment = new CertificateFragment();
                break;
            case R.id.nav_exams:
                fragment = new ExamsFragment();
                break;
            case R.id.nav_absence:
                fragment = new AbsencesFragment();
                break;
            case R.id.nav_video:
                fragment = new VideoFragment();
                break;
            case R.id.nav_gallery:
                fragment = new ImagesFragment();
                break;
            case R.id.nav_about:
                fragment = new AboutFragment();
                break;
            // Logout resets the stored login flag and sets the cached server responses listed
            // below to null.
            case R.id.nav_logout:

                // update the login state to new value.
                UserLocalStore.updateLoginState(false);

                // Remove the old data from the static Information class.
                StaticInformation.ANNOUNCEMENT_RESPONSE = null;
                StaticInformation.TIME_TABLE_RESPONSE = null;
                StaticInformation.ABSENCES_RESPONSE = null;
                StaticInformation.CERTIFICATE_RESPONSE = null;
                StaticInformation.BEHAVIOR_RESPONSE = null;
                StaticInformation.EXAMS_RESPONSE = null;
                StaticInformation.IMAGES_RESPONSE = null;


                // finish ends this activity, so it is not left beneath the login screen.
                finish();
                startActivity(new Intent(MainActivity.this, LoginPage.class));
                // A fragment is still assigned here so the shared replace below has a non-null
                // fragment to commit.
                fragment = new AboutFragment();
                break;
        }

        // Replacing the current view with the new created fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.view_container, fragment)
                .commit();

        setTitle(item.getTitle());

        // Save opened fragment class and title name to remember them later; a log out forgets them.
        currentFragmentClass = item.getItemId() == R.id.nav_logout ? null : fragment.getClass();
        currentFragmentName = item.getItemId() == R.id.nav_logout ? "" : item.getTitle().toString();


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
