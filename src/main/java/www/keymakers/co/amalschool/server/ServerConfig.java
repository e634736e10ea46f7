package www.keymakers.co.amalschool.server;

public class ServerConfig {
    public static final String DOMAIN = "http://203.0.113.10/backend/mobile/";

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
    public static final String IMAGES_PATH = "http://203.0.113.10/backend//photos/";

    public static final int CONNECTION_TIMEOUT = 5000;
}
