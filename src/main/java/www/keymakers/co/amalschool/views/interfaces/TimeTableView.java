package www.keymakers.co.amalschool.views.interfaces;

import java.util.ArrayList;

import www.keymakers.co.amalschool.model.timetable.TimeTableRecord;

/**
 * Takes raw timetable records, so the implementer arranges them for display itself.
 */
public interface TimeTableView extends ViewHouseKeeping {
    /**
     * Called from the Operations class when list of timetable
     * data is ready to be presented to the user.
     *
     * @param timetableData - an ArrayList of {@link TimeTableRecord}
     */
    void onTimeTableDataLoaded(ArrayList<TimeTableRecord> timetableData);
}
