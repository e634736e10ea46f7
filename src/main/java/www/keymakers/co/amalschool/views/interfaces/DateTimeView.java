package www.keymakers.co.amalschool.views.interfaces;

/**
 * UI contract for receiving a picked date and time.
 */

public interface DateTimeView {
    /**
     * Called with the selected date and time
     * @param selectedDate the selected date
     * @param selectedTime the selected time
     */
    void onDatePicked(String selectedDate, String selectedTime);
}
