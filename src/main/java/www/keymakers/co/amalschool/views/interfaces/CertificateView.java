package www.keymakers.co.amalschool.views.interfaces;

import java.util.ArrayList;

import www.keymakers.co.amalschool.model.certificate.CertRecord;

/**
 * Takes raw certificate records. The implementer builds the list display itself.
 */
public interface CertificateView extends ViewHouseKeeping {
    /**
     * Called from the Operations class when list of Certificate records
     * is ready to be presented to the user.
     */
    void onCertLoaded(ArrayList<CertRecord> certRecords);
}
