package www.keymakers.co.amalschool.controller.operations;

/**
 * We will siplify using the network requests by placing them in a central location, so that
 * operations that require them knows where to find them.
 *
 * Remember USE PostRequest for actual posting of http requests to the server.
 */
public interface PortalOperations {

    void onAbsenceDataReceived();
    void onTimeTableReceived();
    void onAgendaReceived(String date);
    void onCertReceived();
    void onBehaviorReceived();
    void onAnnounceReceived();
    void onExamsReceived();
    void onImagesReceived();
    void onVideosReceived();
}
