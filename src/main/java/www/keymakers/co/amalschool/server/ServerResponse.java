/*
 * Callback that receives the raw response string once a ServerRequest finishes.
 */
package www.keymakers.co.amalschool.server;

public interface ServerResponse {
    void getServerResponse(String serverResponse);
}
