package www.keymakers.co.amalschool.views.interfaces;

/**
 * UI contract for receiving a picked date and time.
 */

public interface DateTimeView {
    /**
     * Called with the selected date
     * @param selectedDate the selected date
     * @param selectedAsciiDate the selected date with its digits in ASCII, as the server takes it
     */
    void onDatePicked(String selectedDate, String selectedAsciiDate);
}
