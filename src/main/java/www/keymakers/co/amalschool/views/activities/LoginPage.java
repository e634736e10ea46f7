package www.keymakers.co.amalschool.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.model.student.Student;
import www.keymakers.co.amalschool.server.PostRequest;
import www.keymakers.co.amalschool.server.ServerConfig;
import www.keymakers.co.amalschool.server.ServerResponse;
import www.keymakers.co.amalschool.services.FirebaseMessagingService;
import www.keymakers.co.amalschool.utils.AppUtils;

public class LoginPage extends AppCompatActivity {


    EditText et_user_id = null;
    EditText et_password = null;
    Button btn_login = null;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        et_user_id = (EditText) findViewById(R.id.et_user_id);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);

        // Finding the login button to add the click listener.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAction();
            }
        });
    }

    /**
     * This method used for sending necessary login data to the web server application.
     */
    public void loginAction() {

        // Creates a JSON Object to hold the login data.
        JSONObject login_data = new JSONObject();
        try {
            login_data.put("userid", et_user_id.getText());
            login_data.put("password", et_password.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Initializes the progress dialog to show to the user while data is loading.
        progressDialog = new ProgressDialog(LoginPage.this);
        progressDialog.setMessage(SchoolApp.getInstance().getApplicationContext().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Posting the JSON Object to the server to check the validity of the data.
        new PostRequest(ServerConfig.LOGIN_PAGE, new ServerResponse() {
            // Processing the data return from the server after finishing.
            @Override
            public void getServerResponse(String serverResponse) {

                // Dismissing the progress dialog.
                progressDialog.dismiss();

                // If server responded then process the data if not show an error.
                if (serverResponse != null) {
                    try {
                        // Parsing the server response as a JSON Object.
                        JSONObject response_data = new JSONObject(serverResponse);
                        String student_id = response_data.getString("student_id");
                        int student_class = response_data.getInt("class");
                        String student_name = response_data.getString("username");

                        // Generate student object to store it in local device.
                        Student student = new Student(student_id, student_class, student_name);


                        // Checking whether data are correct or not if so login process success other wice show an error.
                        boolean auth_state = response_data.getBoolean("auth");
                        if (auth_state) {

                            // storing the new student to the local device to be used when the app start
                            UserLocalStore.storeUserData(student);

                            // Update user state to be logged in.
                            UserLocalStore.updateLoginState(true);

                            // Updating the device FCM token when user logged in to the mobile application to be able to send him notifications.
                            FirebaseMessagingService.UpdateNotificationsToken();

                            // Starting the main activity.
                            startActivity(new Intent(LoginPage.this, MainActivity.class));
                        } else {
                            // Showing an error as the username or the password not correct.
                            Toast.makeText(LoginPage.this, R.string.incorrect_id_password, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginPage.this, R.string.incorrect_id_password, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Showing an error as the server don't responed to the request.
                    Toast.makeText(LoginPage.this, getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
                }
            }

        }, login_data.toString());
    }

    @Override
    public void onBackPressed() {
        AppUtils.exitApp();
    }
}
