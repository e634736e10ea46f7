/*
 * Holds one absence entry, a date and a reason string, filled from a JSON object.
 */
package www.keymakers.co.amalschool.model.absence;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceRecord {

    private String absenceDate;
    private String absenceReason;

    public AbsenceRecord(){

    }

    /**
     * Reads "absence_date" and "reason"; getString throws JSONException when either key is
     * missing. Returns this so it can follow the constructor directly, as in new
     * AbsenceRecord().fromJson(obj).
     */
    public AbsenceRecord fromJson(JSONObject jsonObject)throws JSONException{

        setAbsenceDate(jsonObject.getString("absence_date"));
        setAbsenceReason(jsonObject.getString("reason"));

        return this;
    }

    public String getAbsenceDate() {
        return absenceDate;
    }

    public void setAbsenceDate(String absenceDate) {
        this.absenceDate = absenceDate;
    }

    public String getAbsenceReason() {
        return absenceReason;
    }

    public void setAbsenceReason(String absenceReason) {
        this.absenceReason = absenceReason;
    }

    @Override
    public String toString() {
        return "AbsenceRecord{" +
                "absenceDate='" + absenceDate + '\'' +
                ", absenceReason='" + absenceReason + '\'' +
                '}';
    }
}
