package www.keymakers.co.amalschool.controller.datetime;

import android.content.Context;

public interface DateTimePickerUtils {

    /**
     * a method to handle showing of the date picker
     * @param context
     * @param date
     */
    void showDatePickerDialog(Context context , String date);

}
