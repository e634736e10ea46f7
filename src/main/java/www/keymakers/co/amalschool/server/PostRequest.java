/*
 * Sends a JSON body by HTTP POST and returns the response body as text. The constructor stores the
 * link and callback in the inherited fields and starts the request through the inherited
 * postRequest, while sendRequest does the network work with the same params.
 */
package www.keymakers.co.amalschool.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts params[0], a JSON text, to the link in the background and hands the answer's body to the
 * ServerResponse on the main thread; null when the server can't be reached.
 */
public class PostRequest extends ServerRequest {

    public PostRequest(String link, ServerResponse serverResponse, String... params) {
        this.link = link;
        this.serverResponse = serverResponse;
        // The fields are set before the request starts, since sendRequest reads link.
        postRequest(params);
    }

    @Override
    String sendRequest(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setConnectTimeout(ServerConfig.CONNECTION_TIMEOUT);
            connection.setReadTimeout(ServerConfig.CONNECTION_TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // Only params[0] is sent, encoded as UTF-8 to match the charset in the Content-Type
            // header.
            out.write(params[0].getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096 bytes at a time until read returns -1 at end of stream, so a body of any
            // length is collected before it is decoded.
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            // Connect or read timeouts, an unreachable host and an error status all end here,
            // because getInputStream throws IOException for an error status.
            return null;
        }
    }
}
