package www.keymakers.co.amalschool.views.interfaces;

import java.util.ArrayList;

import www.keymakers.co.amalschool.model.behavior.BehaviorRecord;

/**
 * Takes raw records, so the implementer decides how behaviors are displayed.
 */
public interface BehaviorView extends ViewHouseKeeping {

    /**
     * Called from the Operations class when list of Behaviors
     * is ready to be presented to the user,
     *
     * @param behaviors - the arraylist containing all Behavior records
     *                  fetched from the server.
     */
    void onBehaviorLoaded(ArrayList<BehaviorRecord> behaviors);
}
