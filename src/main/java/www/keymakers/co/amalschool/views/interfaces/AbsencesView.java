package www.keymakers.co.amalschool.views.interfaces;

import www.keymakers.co.amalschool.views.adapters.AbsencesAdapter;

/**
 * Adds an adapter-based loaded callback to the shared failure and empty callbacks.
 */
public interface AbsencesView extends ViewHouseKeeping {
    /**
     * Called from the Operations class when list of Absences
     * is ready to be presented to the user.
     */
    void onAbsencesLoaded(AbsencesAdapter adapter);
}
