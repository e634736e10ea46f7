/*
 * Fills the table with the student's grades: onCertLoaded adds the header taken from
 * CertRecord.getTitlesRecord(), then one row for each record, each as its course name followed by
 * its grades array.
 */
package www.keymakers.co.amalschool.views.fragments;

import java.util.ArrayList;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.certificate.CertRecord;
import www.keymakers.co.amalschool.views.interfaces.CertificateView;

/**
 * The student's grades: a header row, then one row a course with its eight grades.
 */
public class CertificateFragment extends DataFragment implements CertificateView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    void requestData() {
        new Operations(this).onCertReceived();
    }

    @Override
    public void onCertLoaded(ArrayList<CertRecord> certRecords) {
        showList();
        // The header is itself a record laid out by the same addRow call, so its cells fall into
        // the same columns as each course's grades.
        CertRecord titles = CertRecord.getTitlesRecord();
        addRow(titles.getCourseName(), titles.getGrades());
        for (CertRecord record : certRecords) {
            // With no records, only the header row shows.
            addRow(record.getCourseName(), record.getGrades());
        }
    }
}
