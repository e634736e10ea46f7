/*
 * Runs a subclass's network call off the main thread through an AsyncTask, then passes the raw
 * response string to serverResponse on the main thread. Subclasses implement sendRequest and must
 * set serverResponse before calling getRequest or postRequest.
 */
package www.keymakers.co.amalschool.server;

import android.os.AsyncTask;
import android.view.View;

public abstract class ServerRequest {
    protected String link = null;

    protected ServerResponse serverResponse = null;

    void getRequest() {
        new ServerTask().execute();
    }

    void postRequest(String... params) {
        new ServerTask().execute(params);
    }

    abstract String sendRequest(String... params);

    private class ServerTask extends AsyncTask<String, View, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return sendRequest(params);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // serverResponse is called with no null check, so a null callback throws here on the
            // main thread.
            serverResponse.getServerResponse(response);
        }
    }
}
