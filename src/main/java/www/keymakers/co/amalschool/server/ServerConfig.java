/*
 * Central list of server endpoint URLs and the network timeout. Every URL is built once, when the
 * class loads, from SERVER. SERVER comes from the school.server system property or, if that is
 * unset, from the fixed default. Changing the property after the class has loaded has no effect.
 */
package www.keymakers.co.amalschool.server;

public class ServerConfig {
    // The server's address: the system property school.server points the app at another server,
    // such as the stub school server on this machine.
    public static final String SERVER = System.getProperty("school.server", "https://203.0.113.10/backend/");
    /**
     * SERVER must end with a slash, because each derived URL is appended to it directly.
     */
    public static final String DOMAIN = SERVER + "mobile/";

    public static final String LOGIN_PAGE = DOMAIN + "mobile_login.php";
    public static final String AGENDA_REPORT_PAGE = DOMAIN + "agenda_report.php";
    public static final String BEHAVIOR_REPORT_PAGE = DOMAIN + "behavior_report.php";
    public static final String VIDEO_REPORT_PAGE = DOMAIN + "video_report.php";
    public static final String ANNOUNCE_REPORT_PAGE = DOMAIN + "announce_report.php";
    public static final String CERT_REPORT_PAGE = DOMAIN + "cert_report.php";
    public static final String ABSENCE_REPORT_PAGE = DOMAIN + "absence_report.php";
    public static final String TIMETABLE_REPORT_PAGE = DOMAIN + "timetable.php";
    public static final String IMAGES_GALLERY_PAGE = DOMAIN + "retrieve_photos.php";
    public static final String TOKEN_REFRESH_PAGE = DOMAIN + "token_refresh.php";

    public static final String EXAMS_PAGE = DOMAIN + "exam_timetable.php";
    public static final String IMAGES_PATH = SERVER + "/photos/";

    public static final int CONNECTION_TIMEOUT = 5000;
}
