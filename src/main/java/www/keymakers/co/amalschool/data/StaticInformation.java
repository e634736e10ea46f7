/*
 * Static, process-wide string slots, one per content area; each stays null until some code assigns
 * it and is lost when the process ends.
 */
package www.keymakers.co.amalschool.data;

public class StaticInformation {

    public static String ANNOUNCEMENT_RESPONSE;
    public static String CERTIFICATE_RESPONSE;
    public static String EXAMS_RESPONSE;
    public static String ABSENCES_RESPONSE;
    public static String BEHAVIOR_RESPONSE;
    public static String AGENDA_RESPONSE;
    public static String TIME_TABLE_RESPONSE;
    public static String IMAGES_RESPONSE;

}
