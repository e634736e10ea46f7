package www.keymakers.co.amalschool.views.interfaces;

import java.util.ArrayList;

import www.keymakers.co.amalschool.model.exam.ExamRecord;

/**
 * Takes raw exam records, plus the three shared failure and empty callbacks.
 */
public interface ExamsView extends ViewHouseKeeping {
    /**
     * Called from the Operations class when list of Exams
     * is ready to be presented to the user.
     * @param examsList - the arraylist consisting exam records for the user.
     */
    void onExamsDataLoaded(ArrayList<ExamRecord> examsList);
}
