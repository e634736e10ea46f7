/*
 * Opens an Android date picker, preset either from a dash-separated year-month-day string or, when
 * that string is null, from a calendar taken at construction. When a date is picked, the listener
 * formats it as a zero-padded year-month-day string and passes that string, plus its
 * StringUtils.convertArNumToEn form, to the DateTimeView.
 */
package www.keymakers.co.amalschool.controller.datetime;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import www.keymakers.co.amalschool.utils.StringUtils;
import www.keymakers.co.amalschool.views.interfaces.DateTimeView;

public class DateTimePickerUtilsImpl implements DateTimePickerUtils {
    private Context mContext;
    private Calendar mCalendar;
    private DateTimeView mView;

    public DateTimePickerUtilsImpl(DateTimeView view) {
        mView = view;
        // Captured once, so a null date presets the picker to the moment this object was built,
        // not the moment the dialog opens.
        mCalendar = Calendar.getInstance();
    }


    @Override
    public void showDatePickerDialog( Context context , String date) {
        mContext = context;
        int year;
        int month;
        int day;

        if (date == null) {
            year = mCalendar.get(Calendar.YEAR);
            month = mCalendar.get(Calendar.MONTH);
            day = mCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Expects at least three dash-separated numeric parts; fewer parts or non-numeric text
            // throw, from the array index or from Integer.parseInt.
            String[] dates = date.split("-");
            year = Integer.parseInt(dates[0]);
            month = Integer.parseInt(dates[1]) - 1; //we subtract one here as java counts
//                                                      month from 0 - 11 instead of 1 -12
            day = Integer.parseInt(dates[2]);
        }

        new DatePickerDialog(context, mDateSetListener, year, month, day).show();

    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Month index 2 and day 7 become "-03-07", so the output has the same shape the input
            // parsing above expects.
            String mDate = String.format("%d-%02d-%02d",year , month + 1  //we add one this month because java counts
//                                                                          month from 0 - 11 instead of 1 -12
                    , day);
            mView.onDatePicked(mDate , StringUtils.convertArNumToEn(mDate));
        }
    };

}
