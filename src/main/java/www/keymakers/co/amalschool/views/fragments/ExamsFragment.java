/*
 * Fills the table with the class's exams: onExamsDataLoaded adds one two-cell row for each
 * ExamRecord, with the course name and then the exam date.
 */
package www.keymakers.co.amalschool.views.fragments;

import java.util.ArrayList;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.exam.ExamRecord;
import www.keymakers.co.amalschool.views.interfaces.ExamsView;

/**
 * The exam time table of the student's class: one row an exam.
 */
public class ExamsFragment extends DataFragment implements ExamsView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    void requestData() {
        new Operations(this).onExamsReceived();
    }

    @Override
    public void onExamsDataLoaded(ArrayList<ExamRecord> examsList) {
        showList();
        // No header row is added here, so an empty list leaves the table empty after showList.
        for (ExamRecord record : examsList) {
            addRow(record.getCourseName(), new String[]{record.getExamDate()});
        }
    }
}
