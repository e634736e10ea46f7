/*
 * Holds one month's three behavior scores read from JSON, kept in a fixed order: index 0 from
 * "edu", 1 from "clean", 2 from "behave".
 */
package www.keymakers.co.amalschool.model.behavior;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorRecord {

    public static final String BEHAVIOR_FRAGMENT = "BEHAVIOR_FRAGMENT";

    private String month;
    private int[] behavior;

    public BehaviorRecord(){

    }

    public BehaviorRecord fromJson(JSONObject jsonObject) throws JSONException{

        // The array is made here, not in the constructor, so setBehaviorAtIndex on a record that
        // has been through neither fromJson nor setBehavior throws NullPointerException.
        behavior = new int[3];
        setMonth(jsonObject.getString("month"));
        setBehaviorAtIndex(jsonObject.getInt("edu"), 0);
        setBehaviorAtIndex(jsonObject.getInt("clean"), 1);
        setBehaviorAtIndex(jsonObject.getInt("behave"), 2);

        return this;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * After fromJson the index must be 0 to 2; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getBehaviorAtIndex(int index){
        return behavior[index];
    }

    public void setBehaviorAtIndex(int behavior, int index){
        this.behavior[index] = behavior;
    }

    public int[] getBehavior() {
        return behavior;
    }

    public void setBehavior(int[] behavior) {
        this.behavior = behavior;
    }

    @Override
    public String toString() {
        return "BehaviorRecord{" +
                "Month='" + month + '\'' +
                ", Behavior=" + Arrays.toString(behavior) +
                '}';
    }
}
