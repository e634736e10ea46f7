// Stand-in for the school's PHP backend, which can't be had here: a small HTTP server on loopback
// serving the pages that ServerConfig names, every answer computed from the request and the data in
// school-data.json and photos/ beside it. Start it alone with the README's command.
package school;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubSchoolServer {

    /** Each report page, the table of the data file it answers from and the posted keys that pick its rows. */
    private static final String[][] REPORTS = {
            {"timetable.php", "timetable", "class_id"},
            {"absence_report.php", "absences", "student_id"},
            {"agenda_report.php", "agenda", "class_id", "date"},
            {"behavior_report.php", "behavior", "student_id"},
            {"cert_report.php", "certificates", "student_id"},
            {"announce_report.php", "announcements", "class_id"},
            {"exam_timetable.php", "exams", "class_id"},
            {"retrieve_photos.php", "photos", "class_id"},
            {"video_report.php", "videos", "class_id"},
    };

    private final JSONObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts serving on the loopback port given; 0 takes a free one. */
    public StubSchoolServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(read(StubSchoolServer.class.getResourceAsStream("school-data.json")), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** The address to give the app as its school.server setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The push token last posted for the student, or null. */
    public String getToken(String studentId) {
        return tokens.get(studentId);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString(); // not getPath(): it reads //photos/ as a host
        String page = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        try {
            if (path.contains("/photos/")) {
                InputStream photo = StubSchoolServer.class.getResourceAsStream("photos/" + page);
                body = photo == null ? null : read(photo);
            } else {
                Object answer = answerPage(page, new JSONObject(new String(read(exchange.getRequestBody()), "UTF-8")));
                body = answer == null ? null : answer.toString().getBytes("UTF-8");
            }
        } catch (JSONException e) {
            body = null;
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        if (body != null) {
            out.write(body);
        }
        out.close();
    }

    private Object answerPage(String page, JSONObject request) throws JSONException {
        if (page.equals("mobile_login.php")) {
            return login(request);
        }
        if (page.equals("token_refresh.php")) {
            tokens.put(request.getString("student_id"), request.getString("token"));
            return new JSONObject().put("success", true);
        }
        for (String[] report : REPORTS) {
            if (report[0].equals(page)) {
                return rows(report, request);
            }
        }
        return null;
    }

    private JSONObject login(JSONObject request) throws JSONException {
        JSONArray students = data.getJSONArray("students");
        for (int i = 0; i < students.length(); i++) {
            JSONObject student = students.getJSONObject(i);
            if (student.getString("student_id").equals(request.optString("userid"))
                    && student.getString("password").equals(request.optString("password"))) {
                return new JSONObject().put("auth", true)
                        .put("student_id", student.getString("student_id"))
                        .put("class", student.getInt("class"))
                        .put("username", student.getString("username"));
            }
        }
        return new JSONObject().put("auth", false);
    }

    /** The rows of the report's table whose picking keys equal the posted ones, without those keys. */
    private JSONArray rows(String[] report, JSONObject request) throws JSONException {
        JSONArray table = data.getJSONArray(report[1]);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            JSONObject row = new JSONObject(table.getJSONObject(i).toString());
            boolean picked = true;
            for (int k = 2; k < report.length; k++) {
                picked &= row.getString(report[k]).equals(request.getString(report[k]));
                row.remove(report[k]);
            }
            if (picked) {
                rows.put(row);
            }
        }
        return rows;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        return bytes.toByteArray();
    }

    /** Serves on the port given (8080 without one) until the process ends. */
    public static void main(String[] args) throws Exception {
        StubSchoolServer server = new StubSchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub school server at " + server.getUrl() + " (run the app with -Dschool.server=" + server.getUrl() + ")");
    }
}
