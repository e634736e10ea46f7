/*
 * Fills the table with the week's lectures: a header row from TimeTableRecord.getTitlesRecord(),
 * then one row for each day with the day name and its lectures array.
 */
package www.keymakers.co.amalschool.views.fragments;

import java.util.ArrayList;

import www.keymakers.co.amalschool.R;
import www.keymakers.co.amalschool.controller.operations.Operations;
import www.keymakers.co.amalschool.model.timetable.TimeTableRecord;
import www.keymakers.co.amalschool.views.interfaces.TimeTableView;

/**
 * The week's lectures of the student's class: a header row, then one row a day.
 */
public class TimeTableFragment extends DataFragment implements TimeTableView {

    @Override
    int getLayoutId() {
        return R.layout.fragment_table;
    }

    @Override
    void requestData() {
        new Operations(this).onTimeTableReceived();
    }

    @Override
    public void onTimeTableDataLoaded(ArrayList<TimeTableRecord> timetableData) {
        showList();
        // The titles record goes through the same getters as the data records, so header cells sit
        // in the same columns as each day's lectures.
        TimeTableRecord titles = TimeTableRecord.getTitlesRecord();
        addRow(titles.getDay(), titles.getLectures());
        for (TimeTableRecord record : timetableData) {
            // Rows are added in list order.
            addRow(record.getDay(), record.getLectures());
        }
    }
}
