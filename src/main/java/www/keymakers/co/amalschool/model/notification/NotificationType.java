package www.keymakers.co.amalschool.model.notification;

import java.util.Locale;

/**
 * The kinds of push message, named by the message's "notificationType".
 */
public enum NotificationType {
    ABSENCE_RECORD,
    AGENDA_RECORD,
    ANNOUNCEMENT_RECORD,
    BEHAVIOR_RECORD,
    PHOTO_RECORD;

    /**
     * Takes the name in any case. Throws IllegalArgumentException for a name that is none of these.
     */
    public static NotificationType fromString(String type) {
        return valueOf(type.toUpperCase(Locale.ENGLISH));
    }
}
